/*
 * Measures and empties the app's cache folders by walking them recursively with java.io.File.
 * getTotalCacheSize adds up the bytes of every file under the folders and passes the total to
 * getFormatSize for display. clearAllCache walks the same folders with deleteContents.
 */
package me.privifen.data.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache: the internal cache folder, plus the external one when
 * external storage is mounted.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null even when storage is mounted; getFolderSize then
            // adds 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        // Only the contents go; the cache folders themselves stay.
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A child's contents go first because File.delete fails on a non-empty directory;
            // failed deletes are ignored and leave the file in place.
            deleteContents(child);
            child.delete();
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, so the file's own length
        // is counted instead.
        if (fileList == null) {
            return file.length();
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * For example 0 gives "0K", 1536 gives "1.5K" and 1258291 gives "1.2M".
     */
    public static String getFormatSize(double size) {
        // Units step by 1024, so anything under 1024 bytes shows as "0K", and 1023 MB stays in M.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        return scale(gigaByte) + "G";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed decimal, not the binary value, so 1.25
        // becomes "1.3" under HALF_UP.
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
