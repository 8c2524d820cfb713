// Stand-in for the engine's player activity: the engine, which would draw the game here, is not rebuilt.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
