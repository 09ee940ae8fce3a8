package me.privifen.domain.domain.entity;

/**
 * Envelope fields every server response carries; status 200 means success.
 */
public class BaseResponse {

    private int status;

    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
