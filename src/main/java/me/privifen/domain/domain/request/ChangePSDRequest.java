package me.privifen.domain.domain.request;

/**
 * Password change request: the session and the old and new passwords.
 */
public class ChangePSDRequest extends BaseRequestBody {

    @Key
    private String sessionId;

    @Key
    private String oldPassword;

    @Key
    private String newPassword;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
