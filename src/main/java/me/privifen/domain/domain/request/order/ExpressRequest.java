/*
 * Holds only an orderNo, with no session field, the same shape as DeleteOrderRequest.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class ExpressRequest extends BaseRequestBody {

    @Key
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
