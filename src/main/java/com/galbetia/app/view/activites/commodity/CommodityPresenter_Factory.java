/*
 * Builds CommodityPresenter instances for Dagger. get() constructs a presenter with an
 * InfoRespository from the provider, then runs the members injector over it before returning it.
 * The static create method is how a component obtains the factory. Both arguments must be
 * non-null, but this is checked only when assertions are enabled.
 */
package com.galbetia.app.view.activites.commodity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class CommodityPresenter_Factory implements Factory<CommodityPresenter> {
  private final MembersInjector<CommodityPresenter> commodityPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public CommodityPresenter_Factory(
      MembersInjector<CommodityPresenter> commodityPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    assert commodityPresenterMembersInjector != null;
    this.commodityPresenterMembersInjector = commodityPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public CommodityPresenter get() {
    // Each call constructs a new presenter and asks the provider for a repository again.
    return MembersInjectors.injectMembers(
        commodityPresenterMembersInjector,
        new CommodityPresenter(infoRespositoryProvider.get()));
  }

  public static Factory<CommodityPresenter> create(
      MembersInjector<CommodityPresenter> commodityPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new CommodityPresenter_Factory(
        commodityPresenterMembersInjector, infoRespositoryProvider);
  }
}
