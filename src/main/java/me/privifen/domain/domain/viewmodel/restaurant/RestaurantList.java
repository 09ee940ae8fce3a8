/*
 * Wraps a list of restaurant items behind one getter and one setter; the list is stored exactly as
 * passed, with no copy and no null check.
 */
package me.privifen.domain.domain.viewmodel.restaurant;

import java.util.List;

/**
 * The restaurant list; stays null until set.
 */
public class RestaurantList {

    private List<RestaurantItem> restaurantItemList;

    public List<RestaurantItem> getRestaurantItemList() {
        return restaurantItemList;
    }

    public void setRestaurantItemList(List<RestaurantItem> restaurantItemList) {
        this.restaurantItemList = restaurantItemList;
    }
}
