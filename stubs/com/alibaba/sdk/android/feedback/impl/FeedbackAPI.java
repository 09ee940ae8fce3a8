// Stand-in for the Alibaba feedback SDK (not served by any registry; the service is not rebuilt): counts openings, shows nothing.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;

public class FeedbackAPI {
    /** How many times the feedback screen was asked for. */
    public static int openCount;

    public static void init(Application application, String appKey) {
    }

    public static void openFeedbackActivity(Context context) {
        openCount++;
    }
}
