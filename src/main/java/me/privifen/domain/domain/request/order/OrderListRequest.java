/*
 * Pages one tab of the order list within a session. index, interval and status are ints, so each
 * is 0 until its setter runs.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * One page of the order list; status is the list tab, 0 to 5.
 */
public class OrderListRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    @Key
    private int index;

    @Key
    private int interval;

    /**
     * The tab value here runs 0 to 5, while an order in OrderResponse carries a status of 1 to 4.
     */
    @Key
    private int status;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
