/*
 * Names one order by orderNo within a session. The session field is spelled sessionID, with the
 * setter setSessionID.
 */
package me.privifen.domain.domain.request.pay;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class PayRequest extends BaseRequestBody {

    @Key
    private String sessionID;

    @Key
    private String orderNo;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
