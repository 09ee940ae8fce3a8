package me.privifen.data.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    /**
     * Base64 of the UTF-8 bytes of the text, on one line. NetUtils passes the MD5 hex string of the
     * request, for example "900150983cd24fb0d6963f7d28e17f72" becomes
     * "OTAwMTUwOTgzY2QyNGZiMGQ2OTYzZjdkMjhlMTdmNzI=".
     */
    public static String convert(String str) {
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
