/*
 * Finds the app's launcher activity through the package manager, builds it under Robolectric and
 * checks its title and theme, testing the manifest's launcher entry.
 */
package dalnelia.motorbikepoker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchIntentStartsTheEngineActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("dalnelia.motorbikepoker");
        // The component class name is loaded and narrowed to Activity; asSubclass throws
        // ClassCastException if the launcher entry is not an activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
    }
}
