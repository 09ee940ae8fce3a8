/*
 * Payload-free Event type; MeFragment reloads the user info when it arrives.
 */
package com.galbetia.app.view.event;

public class ChangeInfoSuccessEvent implements Event {
}
