/*
 * Fills the presenter field of the restaurant list screen from a Provider. The instance method
 * rejects a null target with NullPointerException; the static injectPresenter makes the same
 * assignment for a given instance without that check. Each call asks the provider once.
 */
package com.galbetia.app.view.activites.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantListBaseActivity_MembersInjector implements MembersInjector<RestaurantListBaseActivity> {
  private final Provider<RestaurantPresenter> presenterProvider;

  public RestaurantListBaseActivity_MembersInjector(Provider<RestaurantPresenter> presenterProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantListBaseActivity> create(Provider<RestaurantPresenter> presenterProvider) {  
      return new RestaurantListBaseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RestaurantListBaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RestaurantListBaseActivity instance, Provider<RestaurantPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
