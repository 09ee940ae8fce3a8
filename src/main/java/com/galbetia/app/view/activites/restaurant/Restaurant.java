/*
 * Contract pairing the restaurant list screen with its presenter: the presenter, bound to a View,
 * requests the list and reports back either a RestaurantList or a failure string.
 */
package com.galbetia.app.view.activites.restaurant;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;

public interface Restaurant {

    interface View {
        void onRestaurantListLoaded(RestaurantList restaurantList);

        void onRestaurantListLoadedFailed(String event);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void requestRestaurantList();
    }

}
