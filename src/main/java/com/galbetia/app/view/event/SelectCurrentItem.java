package com.galbetia.app.view.event;

/**
 * Asks the main screen to switch to the tab at the given index (0 home, 1 sort, 2 shop car, 3 me).
 */
public class SelectCurrentItem implements Event {
    private int code;

    public SelectCurrentItem(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
