/*
 * Produces AppCache for a Dagger component: get() asks the supplied provider for an AppCacheImpl
 * and passes it through ApplicationModule.provideAppCache. Because that binding is not marked
 * @Nullable, checkNotNull throws a NullPointerException with the message below if the module
 * returns null.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.data.cache.AppCacheImpl;

public final class ApplicationModule_ProvideAppCacheFactory implements Factory<AppCache> {
  private final ApplicationModule module;
  private final Provider<AppCacheImpl> appCacheProvider;

  public ApplicationModule_ProvideAppCacheFactory(
      ApplicationModule module, Provider<AppCacheImpl> appCacheProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
  }

  @Override
  public AppCache get() {
    return Preconditions.checkNotNull(
        module.provideAppCache(appCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCache> create(
      ApplicationModule module, Provider<AppCacheImpl> appCacheProvider) {
    return new ApplicationModule_ProvideAppCacheFactory(module, appCacheProvider);
  }
}
