/*
 * Sets CommoditySearchActivity's presenter field from a provider, either through injectMembers on
 * an instance or through the static injectPresenter. Each call gets a presenter from the provider
 * again. injectMembers rejects a null instance with NullPointerException; injectPresenter makes no
 * such check.
 */
package com.galbetia.app.view.activites.commodity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommoditySearchActivity_MembersInjector
    implements MembersInjector<CommoditySearchActivity> {
  private final Provider<CommodityPresenter> presenterProvider;

  public CommoditySearchActivity_MembersInjector(Provider<CommodityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommoditySearchActivity> create(
      Provider<CommodityPresenter> presenterProvider) {
    return new CommoditySearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommoditySearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CommoditySearchActivity instance, Provider<CommodityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
