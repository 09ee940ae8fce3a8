package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Adds no fields to the base.
 */
public class CreateOrderIdRequest extends BaseRequestBody {
}
