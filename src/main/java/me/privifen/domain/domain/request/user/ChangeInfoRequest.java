/*
 * Holds the two keyed values of a profile change, the session and the new nickname, each written
 * only through its setter and marked with Key.
 */
package me.privifen.domain.domain.request.user;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Changes the profile of the logged-in user.
 */
public class ChangeInfoRequest extends BaseRequestBody {

    @Key
    private String sessionID;

    /**
     * New nickname.
     */
    @Key
    private String username;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
