/*
 * Carries a login flag; MeFragment reloads the profile when it is true and shows its logged-out
 * header when it is false.
 */
package com.galbetia.app.view.event;

public class LoginStateChangeEvent  implements  Event {

    private boolean isLogined;

    public LoginStateChangeEvent(boolean isLogined) {
        this.isLogined = isLogined;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
    }

}
