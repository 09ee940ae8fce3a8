// Stand-in for the Alipay SDK (not served by any registry; billing is not rebuilt): every payment answers
// "6001" (user cancelled) unless test code sets stubResultStatus to "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String stubResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", stubResultStatus);
        result.put("memo", "9000".equals(stubResultStatus) ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
