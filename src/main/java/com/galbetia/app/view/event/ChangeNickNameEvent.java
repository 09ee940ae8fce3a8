/*
 * Event carrying a nickname string in a public, mutable field.
 */
package com.galbetia.app.view.event;

public class ChangeNickNameEvent implements  Event{
    public String nickName;
}
