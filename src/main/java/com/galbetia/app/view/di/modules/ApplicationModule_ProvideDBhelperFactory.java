package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.utils.DBhelperImpl;
import me.privifen.data.utils.DbHelper;

/**
 * Builds the DbHelper binding even though its provider field is named appCacheProvider.
 */
public final class ApplicationModule_ProvideDBhelperFactory implements Factory<DbHelper> {
  private final ApplicationModule module;
  private final Provider<DBhelperImpl> appCacheProvider;

  public ApplicationModule_ProvideDBhelperFactory(
      ApplicationModule module, Provider<DBhelperImpl> appCacheProvider) {
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
  }

  @Override
  public DbHelper get() {
    // A null DbHelper from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDBhelper(appCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(
      ApplicationModule module, Provider<DBhelperImpl> appCacheProvider) {
    return new ApplicationModule_ProvideDBhelperFactory(module, appCacheProvider);
  }
}
