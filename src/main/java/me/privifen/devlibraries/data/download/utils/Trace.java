/*
 * Logs debug and error messages under one tag, gated by the DEBUG flag, which is true here.
 */
package me.privifen.devlibraries.data.download.utils;

import android.util.Log;

public class Trace {
    public final static String TAG = "gh_debug";
    private static final boolean DEBUG = true;

    public static void d(String s) {
        if (DEBUG)
            Log.d(TAG, s);
    }

    public static void e(String s) {
        if (DEBUG)
            Log.e(TAG, s);
    }
}
