package me.privifen.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.privifen.data.utils.DbHelper;

/**
 * A factory for creating AppCacheImpl objects.
 */
public final class AppCacheImpl_Factory implements Factory<AppCacheImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<DbHelper> dbHelperProvider;

  /**
   * Instantiates a new app cache impl factory.
   *
   * @param contextProvider the context provider
   * @param dbHelperProvider the db helper provider
   */
  public AppCacheImpl_Factory(Provider<Context> contextProvider, Provider<DbHelper> dbHelperProvider) {
      // The asserts run only when assertions are enabled, so null providers may otherwise go
      // unnoticed until get.
      assert contextProvider != null;
    this.contextProvider = contextProvider;
      assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
    public AppCacheImpl get() {
    // Each call builds a new AppCacheImpl, and Dagger's scoping decides whether it is shared.
    return new AppCacheImpl(contextProvider.get(), dbHelperProvider.get());
  }

  /**
   * Static entry point that Dagger-generated components use to get this factory.
   */
  public static Factory<AppCacheImpl> create(Provider<Context> contextProvider, Provider<DbHelper> dbHelperProvider) {
    return new AppCacheImpl_Factory(contextProvider, dbHelperProvider);
  }
}
