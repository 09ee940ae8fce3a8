/*
 * Request body holding one @Key-marked sessionId string, which stays null until setSessionId is
 * called.
 */
package me.privifen.domain.domain.request.coupon;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class CouponListRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
