/*
 * Sends an invoice title for one order. The session field is spelled sessionID, as in PayRequest,
 * and its setter is setSessionID, unlike setSessionId elsewhere.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Sets the invoice title of an order.
 */
public class ReceiptRequest extends BaseRequestBody {

    @Key
    private String sessionID;

    @Key
    private String invoice;

    @Key
    private String orderNo;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
