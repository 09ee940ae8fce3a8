/*
 * Builds MePresenter for Dagger. Each get() pulls the user repository, app cache and context from
 * their providers, constructs a new presenter with them in that argument order, and applies the
 * members injector before returning it. create() is the static entry point that wires all four
 * dependencies.
 */
package com.galbetia.app.view.fragments.me;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.data.cache.AppCache;
import me.privifen.domain.repostitory.UserRepository;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<Context> contextProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppCache> appCacheProvider,
      Provider<Context> contextProvider) {
    // These asserts catch null dependencies only when assertions are enabled; otherwise a null
    // provider surfaces on the first get().
    assert mePresenterMembersInjector != null;
    this.mePresenterMembersInjector = mePresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appCacheProvider != null;
    this.appCacheProvider = appCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MePresenter get() {
    // This factory builds a fresh presenter on every call.
    return MembersInjectors.injectMembers(
        mePresenterMembersInjector,
        new MePresenter(
            userRepositoryProvider.get(), appCacheProvider.get(), contextProvider.get()));
  }

  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppCache> appCacheProvider,
      Provider<Context> contextProvider) {
    return new MePresenter_Factory(
        mePresenterMembersInjector, userRepositoryProvider, appCacheProvider, contextProvider);
  }
}
