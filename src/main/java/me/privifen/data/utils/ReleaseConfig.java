/*
 * Holds release constants: TICKET ends each getVerifyCode input, and OS_VERSION is built from the
 * running device when the class loads.
 */
package me.privifen.data.utils;

import android.os.Build;

public class ReleaseConfig {
    public static final String CHANNEL = "debug";
    public static final String APP_VERSION = "8(2.0.0)";
    public static final String OS_VERSION = "Android:" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + "," + Build.MODEL + ")";
    public static final String TICKET = "testticket";
}
