/*
 * Builds RestaurantPresenter instances for injection. get() constructs a new presenter from the
 * repository the provider returns, then runs the members injector on it before handing it out.
 * create and the constructor only store the two collaborators, so nothing is built until get() is
 * called, and each get() yields a new presenter.
 */
package com.galbetia.app.view.activites.restaurant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class RestaurantPresenter_Factory implements Factory<RestaurantPresenter> {
  private final MembersInjector<RestaurantPresenter> restaurantPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public RestaurantPresenter_Factory(
      MembersInjector<RestaurantPresenter> restaurantPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert restaurantPresenterMembersInjector != null;
    this.restaurantPresenterMembersInjector = restaurantPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public RestaurantPresenter get() {  
    return MembersInjectors.injectMembers(
        restaurantPresenterMembersInjector,
        new RestaurantPresenter(infoRespositoryProvider.get()));
  }

  public static Factory<RestaurantPresenter> create(
      MembersInjector<RestaurantPresenter> restaurantPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {  
    return new RestaurantPresenter_Factory(restaurantPresenterMembersInjector, infoRespositoryProvider);
  }
}
