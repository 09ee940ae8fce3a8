package me.privifen.devlibraries.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * Device ids sent with every request. Both are the MD5 hex of what the device tells about itself:
 * the full one adds the phone's device id (needs READ_PHONE_STATE), the lack one does without it.
 */
public class GeneralDeviceId {

    public static String getUniqueDeviceIdFull(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            // From Android 10 apps get a SecurityException here even with the permission; the id
            // is then built from the other parts only.
            e.printStackTrace();
        }
        String serial = "";
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EncoderByMd5(deviceId + getAndroidId(context) + serial + getBuildInfo());
    }

    public static String getUniqueDeviceIdLack(Context context) {
        return EncoderByMd5(getAndroidId(context) + getBuildInfo());
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getBuildInfo() {
        return Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, for example "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String EncoderByMd5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
