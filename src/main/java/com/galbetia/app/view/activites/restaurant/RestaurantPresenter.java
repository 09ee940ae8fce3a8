/*
 * Presenter that loads the restaurant list from the repository and passes each emitted
 * RestaurantList to the bound view. requestRestaurantList subscribes to the repository's
 * observable. Errors go to the inherited handle method and completion is ignored, so setView must
 * already have been called when any list is emitted.
 */
package com.galbetia.app.view.activites.restaurant;

import javax.inject.Inject;

import me.privifen.domain.domain.viewmodel.restaurant.RestaurantList;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Observer;

public class RestaurantPresenter extends Restaurant.Presenter {

    private InfoRespository infoRespository;


    @Inject
    public RestaurantPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }


    @Override
    void requestRestaurantList() {
        infoRespository.getRestaurantList()
                .subscribe(new Observer<RestaurantList>() {
                    @Override
                    public void onCompleted() {
                        // Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        handle(e);
                    }

                    @Override
                    public void onNext(RestaurantList restaurantList) {
                        // Runs once per emission, so every list the repository emits is handed to
                        // the view.
                        getView().onRestaurantListLoaded(restaurantList);
                    }
                });
    }

}
