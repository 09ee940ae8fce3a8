/*
 * Every get call builds a new SortPresenter with an InfoRespository taken from the provider for
 * that call, then runs member injection on it. The member injector and the provider are fixed at
 * construction.
 */
package com.galbetia.app.view.fragments.sort;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class SortPresenter_Factory implements Factory<SortPresenter> {
  private final MembersInjector<SortPresenter> sortPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public SortPresenter_Factory(
      MembersInjector<SortPresenter> sortPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    assert sortPresenterMembersInjector != null;
    this.sortPresenterMembersInjector = sortPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public SortPresenter get() {
    // Construction comes before member injection, so the SortPresenter constructor sees only the
    // repository and none of the fields filled afterwards.
    return MembersInjectors.injectMembers(
        sortPresenterMembersInjector, new SortPresenter(infoRespositoryProvider.get()));
  }

  public static Factory<SortPresenter> create(
      MembersInjector<SortPresenter> sortPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new SortPresenter_Factory(sortPresenterMembersInjector, infoRespositoryProvider);
  }
}
