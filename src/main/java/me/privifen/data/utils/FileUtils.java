/*
 * Resolves the absolute path of the app's external cache folder as a string.
 */
package me.privifen.data.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

public class FileUtils {
    public static String getExternalCacheDir(Context context) {
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache";
        // Uses the platform's external cache folder when the SDK check passes and it is non-null;
        // otherwise builds /Android/data/<package>/cache under external storage.
        return hasExternalCacheDir() && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : (Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
