/*
 * Builds IndexPresenter instances for Dagger. Each get() creates a new presenter from the
 * repository its provider currently supplies, then runs the members injector on it before
 * returning it. create() is the static entry point that wires both dependencies.
 */
package com.galbetia.app.view.fragments.index;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public IndexPresenter_Factory(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert indexPresenterMembersInjector != null;
    this.indexPresenterMembersInjector = indexPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public IndexPresenter get() {
    // Constructor injection happens first and member injection second, on the same new instance.
    return MembersInjectors.injectMembers(
        indexPresenterMembersInjector, new IndexPresenter(infoRespositoryProvider.get()));
  }

  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new IndexPresenter_Factory(indexPresenterMembersInjector, infoRespositoryProvider);
  }
}
