/*
 * Request body with two @Key-marked strings, lastDate and sessionID, each set and read through
 * plain accessors.
 */
package me.privifen.domain.domain.request;

public class MyBillRequest extends BaseRequestBody {

    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    @Key
    private String lastDate;

    @Key
    private String sessionID;


    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
