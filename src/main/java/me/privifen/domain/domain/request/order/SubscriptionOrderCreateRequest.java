/*
 * Creates a subscription order from one id and a month count, plus the same receiver, address,
 * phone and invoice fields that OrderCreateRequest sends; unlike that request, it has no item
 * list. Its first three fields match PreSubscriptionOrderCreateRequest, so a previewed id and
 * month can be set here unchanged. The ints default to 0.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Creates a subscription order.
 */
public class SubscriptionOrderCreateRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    @Key
    private int id;

    @Key
    private int month;

    @Key
    private String receiver;

    @Key
    private String address;

    @Key
    private String phone;

    @Key
    private String invoice;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
}
