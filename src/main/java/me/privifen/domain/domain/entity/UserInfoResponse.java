/*
 * Response with no fields of its own; callers can read only the inherited status and message.
 */
package me.privifen.domain.domain.entity;

public class UserInfoResponse extends BaseResponse {
}
