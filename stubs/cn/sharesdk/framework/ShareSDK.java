// Stand-in for ShareSDK (not served by any registry; sign-in and sharing are not rebuilt): hands out stand-in platforms.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
