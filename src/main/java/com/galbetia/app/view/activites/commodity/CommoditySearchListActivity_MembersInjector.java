/*
 * Sets the presenter field of a CommoditySearchListActivity from a Dagger Provider. injectMembers
 * rejects a null activity, while the static injectPresenter does no null check. Each call takes a
 * fresh value from presenterProvider.get(). Whether that value is a new object depends on the
 * provider it was given.
 */
package com.galbetia.app.view.activites.commodity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommoditySearchListActivity_MembersInjector implements MembersInjector<CommoditySearchListActivity> {
  private final Provider<CommodityPresenter> presenterProvider;

  public CommoditySearchListActivity_MembersInjector(Provider<CommodityPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommoditySearchListActivity> create(Provider<CommodityPresenter> presenterProvider) {  
      return new CommoditySearchListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommoditySearchListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private access to presenter lets this class assign the field directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CommoditySearchListActivity instance, Provider<CommodityPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
