/*
 * Payload-free Event type; subscribers react to its class alone.
 */
package com.galbetia.app.view.event;

public class AddrDataChageEvent implements Event {
}
