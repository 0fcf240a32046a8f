/*
 * Static counters, a start time and a Context kept on the class itself, shared app-wide rather
 * than per instance.
 */
package com.meldebex.meldebex.redbox;

import android.content.Context;

public class GlobalState {

    /**
     * Holds global data shared between activities.
     */

    public static int firstCounter;
    public static int secondCounter;
    public static Context appContext;
    public static long startTime;


}
