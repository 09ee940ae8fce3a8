/*
 * Event carrying the AddressItem given to its constructor, in a public field that can be
 * reassigned.
 */
package com.galbetia.app.view.event;

import me.privifen.domain.domain.viewmodel.AddressItem;

public class SelectAddrEvent implements Event {

    public AddressItem addressItem;

    public SelectAddrEvent(AddressItem addressItem) {
        this.addressItem = addressItem;
    }
}
