/*
 * Collects the items and delivery data of a new order. orderInfo takes the same item type that
 * PreCreateOrderIdRequest sends for the preview and that PreOrderResponse keeps, so the previewed
 * items can be handed over unchanged.
 */
package me.privifen.domain.domain.request.order;

import java.util.List;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Creates an order for the given items and delivery data.
 */
public class OrderCreateRequest extends BaseRequestBody {

    @Key
    private List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfo;

    @Key
    private String sessionId;

    @Key
    private String receiver;

    @Key
    private String address;

    @Key
    private String phone;

    @Key
    private String invoice;

    /**
     * Stores the list itself, not a copy, so items changed in it after this call are seen by this
     * request.
     */
    public void setOrderInfo(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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
