/*
 * Supplies CommoditySortListActivity with its presenter. injectMembers takes a value from the
 * stored provider for each activity passed in, and the static injectPresenter does the same with a
 * provider given by the caller.
 */
package com.galbetia.app.view.activites.commodity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommoditySortListActivity_MembersInjector implements MembersInjector<CommoditySortListActivity> {
  private final Provider<CommodityPresenter> presenterProvider;

  public CommoditySortListActivity_MembersInjector(
      Provider<CommodityPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later, on
    // the first get in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommoditySortListActivity> create(
      Provider<CommodityPresenter> presenterProvider) {
    return new CommoditySortListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommoditySortListActivity instance) {
    // A null instance throws at once, with a message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CommoditySortListActivity instance, Provider<CommodityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
