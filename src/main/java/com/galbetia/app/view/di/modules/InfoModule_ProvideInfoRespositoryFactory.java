/*
 * Supplies InfoRespository for the activity-level graph: get() obtains an InfoRespositoryImpl from
 * its provider and passes it through InfoModule.provideInfoRespository. The factory stores no
 * result, so each get() call asks the provider again.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.repository.InfoRespositoryImpl;
import me.privifen.domain.repostitory.InfoRespository;

public final class InfoModule_ProvideInfoRespositoryFactory implements Factory<InfoRespository> {
  private final InfoModule module;
  private final Provider<InfoRespositoryImpl> infoRespositoryProvider;

  public InfoModule_ProvideInfoRespositoryFactory(
      InfoModule module, Provider<InfoRespositoryImpl> infoRespositoryProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null argument stays
    // stored until get() dereferences it.
    assert module != null;
    this.module = module;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public InfoRespository get() {
    // Rejects a null return from the module with a NullPointerException, as the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideInfoRespository(infoRespositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with these two arguments.
   */
  public static Factory<InfoRespository> create(
      InfoModule module, Provider<InfoRespositoryImpl> infoRespositoryProvider) {
    return new InfoModule_ProvideInfoRespositoryFactory(module, infoRespositoryProvider);
  }
}
