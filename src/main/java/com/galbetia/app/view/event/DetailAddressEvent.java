/*
 * Event carrying a detail address string in a public, mutable field.
 */
package com.galbetia.app.view.event;

public class DetailAddressEvent implements Event {
    public String detailAddr;
}
