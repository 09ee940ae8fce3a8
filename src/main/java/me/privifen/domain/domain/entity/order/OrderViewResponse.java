package me.privifen.domain.domain.entity.order;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Adds no fields to BaseResponse.
 */
public class OrderViewResponse extends BaseResponse {
}
