/*
 * Builds CacheRepositoryImpl instances for dependency injection: create wraps a Context provider,
 * and each get call fetches a Context from it and constructs a new instance.
 */
package me.privifen.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheRepositoryImpl_Factory implements Factory<CacheRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public CacheRepositoryImpl_Factory(Provider<Context> contextProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheRepositoryImpl get() {
    return new CacheRepositoryImpl(contextProvider.get());
  }

  public static Factory<CacheRepositoryImpl> create(Provider<Context> contextProvider) {
    return new CacheRepositoryImpl_Factory(contextProvider);
  }
}
