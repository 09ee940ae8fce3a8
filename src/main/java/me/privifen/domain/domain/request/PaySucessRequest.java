/*
 * Request body carrying a single @Key-marked orderNo string with a getter and setter.
 */
package me.privifen.domain.domain.request;

public class PaySucessRequest extends BaseRequestBody {

    @Key
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
