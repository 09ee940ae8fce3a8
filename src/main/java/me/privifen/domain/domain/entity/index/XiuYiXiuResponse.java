/*
 * Response that carries just the inherited status and message, with no data of its own.
 */
package me.privifen.domain.domain.entity.index;

import me.privifen.domain.domain.entity.BaseResponse;

public class XiuYiXiuResponse extends BaseResponse {
}
