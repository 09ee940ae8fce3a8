package me.privifen.domain.domain.entity.index;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * One page of the top sale list.
 */
public class Recommend extends BaseResponse {

    private List<RecommendEntity> data;

    public List<RecommendEntity> getData() {
        return data;
    }
}
