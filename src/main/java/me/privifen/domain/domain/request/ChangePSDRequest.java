package me.privifen.domain.domain.request;

/**
 * Password change request; it adds no fields to the base.
 */
public class ChangePSDRequest extends BaseRequestBody {
}
