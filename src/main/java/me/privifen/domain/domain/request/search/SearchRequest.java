/*
 * Pages a keyword search with index and interval as strings. type is an int that stays 0, meaning
 * no category, unless setType runs.
 */
package me.privifen.domain.domain.request.search;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * One page of a keyword search; sort "00" default, "20" sales, "11"/"10" price.
 */
public class SearchRequest extends BaseRequestBody {

    @Key
    private String interval;

    /**
     * Search category, 0 for none.
     */
    @Key
    private int type;

    @Key
    private String index;

    @Key
    private String keyword;

    /**
     * If unset, sort stays null rather than "00"; the default code is not filled in automatically.
     */
    @Key
    private String sort;

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
