/*
 * Pages the top sale list with index and interval held as strings, while FlashSaleRequest sends
 * the same pair as ints, so 1 is set here as "1".
 */
package me.privifen.domain.domain.request.index;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * One page of the top sale list.
 */
public class TopSaleRequest extends BaseRequestBody {

    @Key
    private String index;

    /**
     * Page size.
     */
    @Key
    private String interval;

    public void setIndex(String index) {
        this.index = index;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
