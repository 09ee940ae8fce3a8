/*
 * Event carrying one city string, set through its constructor but publicly writable.
 */
package com.galbetia.app.view.event;

public class ChooseCityEvent implements  Event{
    public String city;

    public ChooseCityEvent(String city) {
        this.city = city;
    }
}
