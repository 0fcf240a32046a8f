/*
 * Mutable statics shared app-wide; MainActivity fills the screen size at startup.
 */
package com.meldebex.meldebex.redbox;

import android.content.Context;

public class Constants {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static long INIT_TIME;
    public static Context CURRENT_CONTEXT;
}
