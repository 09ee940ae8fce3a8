/*
 * Event carrying one ShopCarData payload in a public, mutable field.
 */
package com.galbetia.app.view.event;

import me.privifen.domain.domain.viewmodel.ShopCarData;

public class AddShopCarEvent implements Event {
    public ShopCarData shopCarData;
}
