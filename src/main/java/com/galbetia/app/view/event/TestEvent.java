/*
 * Empty Event type with no fields or behaviour beyond its class.
 */
package com.galbetia.app.view.event;

public class TestEvent implements  Event {
}
