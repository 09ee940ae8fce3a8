/*
 * Offers static helpers for counting down to a deadline in milliseconds and for opening a URL in
 * the app's web activity.
 */
package com.galbetia.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galbetia.app.view.activites.base.WebActivity;

public class DomainUtils {
    /**
     * 距离 deadline 的剩余毫秒数，已过期时返回 0。
     */
    public static long getLeftTime(long deadline) {
        long now = System.currentTimeMillis();
        // Example: a deadline 5000 ms after now gives 5000, and one already 200 ms past gives
        // -200, which the next check clamps to 0.
        long intervel = (deadline -now) ;
        Log.d("test","间隔时间是:"+intervel+",deadline:"+deadline+",now:"+now);
        if (intervel < 0) intervel = 0;
        return intervel;
    }

    public static void startUrl(Activity activity,String url) {
        WebActivity.actionStart(activity, url);
    }


    /**
     * Takes any Context rather than an Activity, and opens the same web activity as startUrl.
     */
    public static void startUrlWithAction(Context context, String url) {
        WebActivity.actionStart(context, url);
    }
}
