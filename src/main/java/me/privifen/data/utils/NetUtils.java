/*
 * Builds request signatures and formats server timestamps for display. getVerifyCode collects a
 * request body's Key-annotated fields, sorts them by name, and joins them with the request date
 * and ReleaseConfig.TICKET before hashing the result into a signature string. getMonth, getDate
 * and getHour reparse a timestamp string into one display piece and return "unknown" when parsing
 * fails. getMonth passes the two-digit month through getMonthName to get a localized name.
 */
package me.privifen.data.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.privifen.data.R;
import me.privifen.devlibraries.data.GeneralDeviceId;
import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class NetUtils {
    /**
     * DIVIDER and EQUAL are public and non-final, so reassigning either changes every signature
     * built afterwards.
     */
    public static String DIVIDER = ",";
    public static String EQUAL = "=";

    /**
     * cls supplies the field list and body supplies the values; getDeclaredFields reads only
     * fields declared directly on cls, not inherited ones.
     */
    public static String getVerifyCode(BaseRequestBody body, Class cls) {
        StringBuffer origin = new StringBuffer();
        origin.append(body.getBase().getRequestDate());
        Field[] fields = cls.getDeclaredFields();
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (Field field : fields) {
            if (field.getAnnotations().length != 0) {
                Annotation[] annotations = field.getAnnotations();
                boolean iskey = false;
                for (Annotation annotation : annotations) {
                    // Matching is by simple name, so an annotation type named Key from any package
                    // marks the field.
                    if (field != null && annotation.annotationType().getSimpleName().equals(Key.class.getSimpleName())) {
                        iskey = true;
                    }
                }
                if (iskey) {
                    try {
                        field.setAccessible(true);
                        String key = field.getName();
                        Log.d("test", "----------parse:key" + key);
                        String value;
                        // Strings go in as they are, lists as Gson JSON, and other values via
                        // toString(). A null value throws at toString(), and the catch-all then
                        // leaves that key out of the signature.
                        Object obj = field.get(body);
                        if (obj instanceof String) {
                            value = (String) obj;
                        } else if (obj instanceof List) {
                            value = new Gson().toJson(obj);
                        } else {
                            value = obj.toString();
                        }
                        map.put(key, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (ClassCastException classE) {
                        classE.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        // Sorting by name makes the string independent of field declaration order: fields b=2 and
        // a=1 with request date D give "D,a=1,b=2,<TICKET>" before hashing.
        List<String> keys = new LinkedList<String>(map.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); ++i) {
            origin.append(DIVIDER);
            origin.append(keys.get(i));
            origin.append(EQUAL);
            origin.append(map.get(keys.get(i)));
        }
        origin.append(DIVIDER);
        origin.append(ReleaseConfig.TICKET);
        // The MD5 digest of the joined string is passed through Base64Utils.convert, and that
        // result is returned.
        return Base64Utils.convert(GeneralDeviceId.EncoderByMd5(origin.toString()));
    }

    public static String getMonth(Context context, String timestamp) {
        // Only the month survives formatting, so the 12-hour hour pattern only affects whether
        // parsing succeeds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM");
        String result = "unknown";
        try {
            result = targetFormat.format(simpleDateFormat.parse(timestamp));
            result = getMonthName(context, result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects a zero-padded month from "01" to "12"; "1" or any other value yields "unknown"
     * instead of a resource string.
     */
    public static String getMonthName(Context context, String month) {
        String unit;
        switch (month) {
            case "01":
                unit = context.getResources().getString(R.string.january);
                break;
            case "02":
                unit = context.getResources().getString(R.string.february);
                break;
            case "03":
                unit = context.getResources().getString(R.string.march);
                break;
            case "04":
                unit = context.getResources().getString(R.string.april);
                break;
            case "05":
                unit = context.getResources().getString(R.string.May);
                break;
            case "06":
                unit = context.getResources().getString(R.string.june);
                break;
            case "07":
                unit = context.getResources().getString(R.string.july);
                break;
            case "08":
                unit = context.getResources().getString(R.string.august);
                break;
            case "09":
                unit = context.getResources().getString(R.string.september);
                break;
            case "10":
                unit = context.getResources().getString(R.string.October);
                break;
            case "11":
                unit = context.getResources().getString(R.string.november);
                break;
            case "12":
                unit = context.getResources().getString(R.string.december);
                break;
            default:
                unit = "unknown";
        }
        return unit;
    }

    public static String getDate(String timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        // The output is a two-digit month and day followed by the 月 and 日 characters; on a parse
        // failure the method returns "unknown".
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM月dd日");
        String result = "unknown";
        try {
            result = targetFormat.format(simpleDateFormat.parse(timestamp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The input is parsed with the 24-hour HH pattern and only the hour and minute are kept; the
     * method returns "unknown" if parsing fails.
     */
    public static String getHour(String timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The output uses the 24-hour "HH", so 13:00 stays "13:00".
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm");
        String result = "unknown";
        try {
            result = targetFormat.format(simpleDateFormat.parse(timestamp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
