package me.privifen.domain.domain.entity.pay;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Adds no fields to BaseResponse.
 */
public class PayWepayResponse extends BaseResponse {
}
