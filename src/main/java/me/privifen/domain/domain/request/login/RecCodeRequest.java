/*
 * Request body with two @Key-marked strings, referralCode and sessionId. The session value is read
 * and written through getSessionID and setSessionID, which are spelled differently from the field
 * itself.
 */
package me.privifen.domain.domain.request.login;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class RecCodeRequest extends BaseRequestBody {

    @Key
    private String referralCode;
    @Key
    private String sessionId;

    public String getSessionID() {
        return sessionId;
    }

    public void setSessionID(String sessionID) {
        this.sessionId = sessionID;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
