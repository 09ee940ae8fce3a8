/*
 * Holds the name of the app's custom push-message permission as a compile-time string constant.
 */
package com.galbetia.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galbetia.app.permission.JPUSH_MESSAGE";
    }
}
