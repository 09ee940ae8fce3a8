/*
 * Request body with two @Key-marked strings: orderInfo, which holds all the order details in one
 * string, and sessionID.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * 更新订单请求
 */
public class UpdateOrderRequest extends BaseRequestBody {


    /**
     * The field is a plain String, so any structure in the order details has to be encoded into
     * this single value by the caller.
     */
    @Key
    private String orderInfo;//订单详情

    @Key
    private String sessionID;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
