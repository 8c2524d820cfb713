/*
 * Checks under Robolectric that the app's generated resource IDs, main layout, styled attributes,
 * strings, drawables and theme all resolve against the packaged resources. Every test reads
 * through one application Context and none depends on another's order.
 */
package dalnelia.motorbikepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfEveryRClassNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        // The app's R class and three library R classes are checked; each library ID must resolve
        // under the app's package name with the same value.
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.R.class,
                com.zenbevio.purchasing.googleplay.R.class, com.ixsafen.plugins.chartboost.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Styleable fields are int arrays and attribute indexes, not resource IDs that
                // getIdentifier could look up.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field field : type.getFields()) {
                    // Field name is the entry name and the nested class name, such as string or
                    // drawable, is the type; getIdentifier returns 0 for an unknown entry, so a
                    // missing resource fails here.
                    assertEquals(r.getName() + " " + field.getName(),
                            resources.getIdentifier(field.getName(), type.getSimpleName(), "dalnelia.motorbikepoker"),
                            field.getInt(null));
                }
            }
        }
    }

    @Test
    public void mainLayoutHoldsBothButtons() {
        // A missing ID makes findViewById return null, which also fails the instanceof check.
        View main = LayoutInflater.from(context).inflate(R.layout.main, null);
        assertTrue(main.findViewById(R.id.button1) instanceof Button);
        assertTrue(main.findViewById(R.id.button2) instanceof Button);
    }

    @Test
    public void loadingImageViewAttributesReadBackAndFallBack() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build();
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        // The enum name adjust_height must read back as 2; a failed parse would give the default 0
        // instead.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        // With an empty attribute set, the assertion holds only if nothing else supplies
        // imageAspectRatio, so getFloat returns its 0.25 default.
        a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().build(), R.styleable.LoadingImageView);
        assertEquals(0.25f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0.25f), 0f);
    }

    @Test
    public void valuesDrawablesAndThemeLoad() throws Exception {
        Resources resources = context.getResources();
        assertEquals("Google", resources.getString(R.string.auth_google_play_services_client_google_display_name));
        assertEquals("Facebook", resources.getString(R.string.auth_google_play_services_client_facebook_display_name));
        assertTrue(resources.getString(R.string.common_google_play_services_unknown_issue).contains("unknown issue"));
        assertEquals("motorbikepoker", resources.getString(R.string.app_name));
        assertEquals("Hello!", resources.getString(R.string.hello));
        // Without GET_META_DATA the metaData bundle would be null.
        int version = resources.getInteger(R.integer.google_play_services_version);
        assertEquals(version, context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version"));
        for (int drawable : new int[] {R.drawable.app_banner, R.drawable.app_icon, R.drawable.ic_launcher}) {
            assertNotNull(resources.getDrawable(drawable, null));
        }
        Resources.Theme theme = resources.newTheme();
        // A fresh theme holds only this style and its parents; indexes 0 and 1 follow the array
        // order, and false defaults make a missing value fail.
        theme.applyStyle(R.style.VrActivityTheme, true);
        TypedArray window = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        assertTrue(window.getBoolean(0, false));
        assertTrue(window.getBoolean(1, false));
    }
}
