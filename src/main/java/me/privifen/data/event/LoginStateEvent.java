/*
 * Immutable event carrying one int code, which receivers compare against the two constants.
 */
package me.privifen.data.event;

public class LoginStateEvent {
    public static final int CODE_LOGINED = 101;
    public static final int CODE_NOT_LOGINED = 102;

    private int code;

    public LoginStateEvent(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
