/*
 * Dagger factory for ExpressInfoPresenter: each get() takes a repository from its provider, builds
 * a new presenter with it, then runs the members injector over that instance. Every call therefore
 * returns a new presenter.
 */
package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class ExpressInfoPresenter_Factory implements Factory<ExpressInfoPresenter> {
  private final MembersInjector<ExpressInfoPresenter> expressInfoPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public ExpressInfoPresenter_Factory(
      MembersInjector<ExpressInfoPresenter> expressInfoPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces later,
    // when get() is called.
    assert expressInfoPresenterMembersInjector != null;
    this.expressInfoPresenterMembersInjector = expressInfoPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public ExpressInfoPresenter get() {
    // The presenter is constructed first and member-injected second, and that injected instance is
    // what gets returned.
    return MembersInjectors.injectMembers(
        expressInfoPresenterMembersInjector, new ExpressInfoPresenter(infoRespositoryProvider.get()));
  }

  public static Factory<ExpressInfoPresenter> create(
      MembersInjector<ExpressInfoPresenter> expressInfoPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new ExpressInfoPresenter_Factory(expressInfoPresenterMembersInjector, infoRespositoryProvider);
  }
}
