/*
 * Holds one page of results as SearchItem objects under the common envelope. The list is null when
 * the body has no data.
 */
package me.privifen.domain.domain.entity.index;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.search.SearchItem;

/**
 * One page of search or sort results.
 */
public class SearchResponse extends BaseResponse {

    private List<SearchItem> data;

    public List<SearchItem> getData() {
        return data;
    }
}
