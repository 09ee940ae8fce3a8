/*
 * Builds a BrownHistoryPresenter for the dependency graph. get() takes an InfoRespository from the
 * provider and passes it to the constructor. It then runs the members injector on the new instance
 * before returning it. Nothing is cached here, so each get() call constructs a new presenter.
 */
package com.galbetia.app.view.activites.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class BrownHistoryPresenter_Factory implements Factory<BrownHistoryPresenter> {
  private final MembersInjector<BrownHistoryPresenter> brownHistoryPresenterMembersInjector;
  private final Provider<InfoRespository> infoRespositoryProvider;

  public BrownHistoryPresenter_Factory(
      MembersInjector<BrownHistoryPresenter> brownHistoryPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument only fails
    // later, inside get().
    assert brownHistoryPresenterMembersInjector != null;
    this.brownHistoryPresenterMembersInjector = brownHistoryPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public BrownHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        brownHistoryPresenterMembersInjector,
        new BrownHistoryPresenter(infoRespositoryProvider.get()));
  }

  /**
   * Same as calling the constructor; this is the static entry point for wiring the factory.
   */
  public static Factory<BrownHistoryPresenter> create(
      MembersInjector<BrownHistoryPresenter> brownHistoryPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new BrownHistoryPresenter_Factory(
        brownHistoryPresenterMembersInjector, infoRespositoryProvider);
  }
}
