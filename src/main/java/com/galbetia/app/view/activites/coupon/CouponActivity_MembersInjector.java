/*
 * Sets CouponActivity's presenter field from a provider, and each injection asks that provider for
 * a presenter again.
 */
package com.galbetia.app.view.activites.coupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> presenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<CouponPresenter> presenterProvider) {
    return new CouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // A null instance fails at once instead of failing later on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field but skips the null check, so a null instance fails on
   * the assignment.
   */
  public static void injectPresenter(
      CouponActivity instance, Provider<CouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
