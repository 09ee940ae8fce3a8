package com.galbetia.app;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to RxJava's platform check: RxJava looks for android.os.Build through the JVM's system class
 * loader, which outside Robolectric's sandbox cannot start Android's classes; on a phone the check finds the SDK.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatform {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
