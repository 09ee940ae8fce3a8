/*
 * Finds the device's position once with the AMap location SDK and keeps the outcome in static
 * fields: the city goes to CommonInfo.cityInfo, and the longitude and latitude go to lon and lat
 * as strings. init must run before onCreate, because onCreate builds its client from the stored
 * context.
 */
package com.galbetia.app.view.di;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galbetia.app.view.config.CommonInfo;

/**
 * 高德定位：定位一次，把所在城市写入 CommonInfo，并记下经纬度
 */
public class AMapUtil {

    /**
     * Stays null until init is called, so an earlier onCreate hands a null context to the client.
     */
    private static Context context;

    /**
     * 最近一次定位的经纬度，定位成功前为空串
     */
    public static String lon = "";
    public static String lat = "";

    public static void init(Context appContext) {
        // Only the application context is kept, so this static field does not hold on to an
        // activity.
        context = appContext.getApplicationContext();
    }

    public static void onCreate() {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix instead of continuous updates, so the listener below handles one
        // result.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // errorCode 0 means the position is valid; otherwise the old values stay.
                if (location != null && location.getErrorCode() == 0) {
                    CommonInfo.cityInfo = location.getCity();
                    lon = String.valueOf(location.getLongitude());
                    lat = String.valueOf(location.getLatitude());
                }
                // The client is released inside its own callback, whether the fix succeeded or
                // not, so each onCreate call builds and frees its own client.
                client.onDestroy();
            }
        });
        client.startLocation();
    }
}
