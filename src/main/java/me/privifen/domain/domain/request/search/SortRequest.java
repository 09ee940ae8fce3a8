/*
 * Carries the parameters of one classification page query as four string fields marked with Key.
 * They are written only through the setters, nothing shown here reads them back, and type uses the
 * codes given in the class comment.
 */
package me.privifen.domain.domain.request.search;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * One page of a classification; type "0" wine kind, "1" country.
 */
public class SortRequest extends BaseRequestBody {

    @Key
    private String id;

    @Key
    private String index;

    @Key
    private String type;

    @Key
    private String sort;

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
