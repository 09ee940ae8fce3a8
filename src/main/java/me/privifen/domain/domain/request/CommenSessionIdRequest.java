/*
 * Request body carrying one @Key-marked sessionId, written through setSessionID and read through
 * getSessionId.
 */
package me.privifen.domain.domain.request;

public class CommenSessionIdRequest extends BaseRequestBody {
    @Key
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionID(String sessionId) {
        this.sessionId = sessionId;
    }
}
