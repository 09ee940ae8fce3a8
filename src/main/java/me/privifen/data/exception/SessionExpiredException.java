/*
 * CommonException with the fixed code 2001 and a fixed session-expired message.
 */
package me.privifen.data.exception;

public class SessionExpiredException extends CommonException{

    public SessionExpiredException(){
        super(2001,"session expired!");
    }
}
