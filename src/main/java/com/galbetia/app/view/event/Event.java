/*
 * Empty marker interface; MeFragment's subscriber takes this type and branches with instanceof.
 */
package com.galbetia.app.view.event;

public interface Event {
}
