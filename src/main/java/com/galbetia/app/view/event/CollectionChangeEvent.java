/*
 * Payload-free Event type that subscribers can tell apart only by its class.
 */
package com.galbetia.app.view.event;

public class CollectionChangeEvent implements Event {
}
