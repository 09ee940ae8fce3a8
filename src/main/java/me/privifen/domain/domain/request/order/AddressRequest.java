/*
 * Sends the session id and one address string. The address is a single field, so any parts of it
 * must already be joined into that text.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Asks the freight for a delivery address.
 */
public class AddressRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    @Key
    private String address;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
