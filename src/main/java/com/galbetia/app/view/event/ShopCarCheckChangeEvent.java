/*
 * Empty Event type; with no fields, receivers learn only that it occurred.
 */
package com.galbetia.app.view.event;

public class ShopCarCheckChangeEvent implements Event {
}
