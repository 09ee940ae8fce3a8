/*
 * Yields CacheRepository for the dependency graph: each get() pulls a CacheRepositoryImpl from its
 * provider and hands it to ApplicationModule.provideCachedRepository, which returns it as the
 * interface. The class keeps no instance of its own, so every get() call repeats that lookup and
 * module call.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.data.repository.CacheRepositoryImpl;
import me.privifen.domain.repostitory.CacheRepository;

public final class ApplicationModule_ProvideCachedRepositoryFactory
    implements Factory<CacheRepository> {
  private final ApplicationModule module;
  private final Provider<CacheRepositoryImpl> cacheRepositoryProvider;

  public ApplicationModule_ProvideCachedRepositoryFactory(
      ApplicationModule module, Provider<CacheRepositoryImpl> cacheRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public CacheRepository get() {
    // A null from the module method is turned into a NullPointerException carrying this message
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(
        module.provideCachedRepository(cacheRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same module and provider.
   */
  public static Factory<CacheRepository> create(
      ApplicationModule module, Provider<CacheRepositoryImpl> cacheRepositoryProvider) {
    return new ApplicationModule_ProvideCachedRepositoryFactory(module, cacheRepositoryProvider);
  }
}
