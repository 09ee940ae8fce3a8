/*
 * Builds a CouponPresenter when one is injected. Each get() draws a UserRepository and a Context
 * from the providers, calls the constructor with them, and then runs the members injector on the
 * new instance before returning it. Nothing is cached here, so every get() builds a new presenter.
 */
package com.galbetia.app.view.activites.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> couponPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert couponPresenterMembersInjector != null;
    this.couponPresenterMembersInjector = couponPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponPresenter get() {
    // Constructor injection happens first and member injection second, so members are set only on
    // a fully constructed presenter.
    return MembersInjectors.injectMembers(
        couponPresenterMembersInjector,
        new CouponPresenter(userRepositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    return new CouponPresenter_Factory(
        couponPresenterMembersInjector, userRepositoryProvider, contextProvider);
  }
}
