/*
 * Asks for a coupon by couponId within a session. Both fields are strings and stay null if their
 * setter is not called.
 */
package me.privifen.domain.domain.request.coupon;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class GetCouponRequest extends BaseRequestBody {

    @Key
    private String couponId;

    @Key
    private String sessionId;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
