/*
 * Asks for a subscription preview by id and month count within a session; id and month are ints
 * and are 0 if never set.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Price preview of a subscription for a number of months.
 */
public class PreSubscriptionOrderCreateRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    @Key
    private int id;

    @Key
    private int month;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
