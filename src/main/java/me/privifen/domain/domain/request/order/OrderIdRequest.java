/*
 * Pairs an orderNo with a sessionId. PayRequest and ReceiptRequest spell their session field
 * sessionID; this class uses sessionId.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class OrderIdRequest extends BaseRequestBody {

    @Key
    private String orderNo;

    @Key
    private String sessionId;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
