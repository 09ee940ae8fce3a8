package me.privifen.domain.domain.request.flashsale;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * One page of the flash sale list; index starts at 1.
 */
public class FlashSaleRequest extends BaseRequestBody {

    @Key
    private int index;

    /**
     * Page size.
     */
    @Key
    private int interval;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
