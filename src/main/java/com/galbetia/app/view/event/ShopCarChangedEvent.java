/*
 * Empty Event type carrying no data; only its class is signalled.
 */
package com.galbetia.app.view.event;

public class ShopCarChangedEvent implements Event{
}
