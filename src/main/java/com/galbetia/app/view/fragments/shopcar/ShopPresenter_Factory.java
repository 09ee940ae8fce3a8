/*
 * Every get call builds a new ShopPresenter and takes a UserRepository from its provider for that
 * call. Both inputs are fixed when the factory is created with create or the constructor.
 */
package com.galbetia.app.view.fragments.shopcar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

/**
 * Dagger factory that builds a ShopPresenter from the repository provider and then runs
 * member injection on it.
 */
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final MembersInjector<ShopPresenter> shopPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShopPresenter_Factory(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // Like the other null checks here, these fire only with JVM assertions enabled.
    assert shopPresenterMembersInjector != null;
    this.shopPresenterMembersInjector = shopPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShopPresenter get() {
    // The constructor runs first, with the repository; member injection follows on the finished
    // object, so fields it fills are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        shopPresenterMembersInjector,
        new ShopPresenter(userRepositoryProvider.get()));
  }

  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShopPresenter_Factory(
        shopPresenterMembersInjector, userRepositoryProvider);
  }
}
