/*
 * Subclasses BaseResponse without adding any members, which gives this result its own type.
 */
package me.privifen.domain.domain.entity.user;

import me.privifen.domain.domain.entity.BaseResponse;

public class AvaterUploadResponse extends BaseResponse {
}
