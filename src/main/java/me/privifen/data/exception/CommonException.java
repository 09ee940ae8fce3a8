package me.privifen.data.exception;

/**
 * Error raised by the data layer: code is the server status (or a local code such as 101 not
 * logged in, 1001 connection failure, 2001 session expired) and the message is shown to the user.
 */
public class CommonException extends RuntimeException{
    private int code;

    public CommonException(int code,String msg){
        super(msg);
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
