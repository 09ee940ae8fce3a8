/*
 * Gives a ShopCarFragment its ShopPresenter by writing presenterProvider.get() into the fragment's
 * presenter field. The fragment's code that reads the presenter relies on this having run first.
 */
package com.galbetia.app.view.fragments.shopcar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCarFragment_MembersInjector implements MembersInjector<ShopCarFragment> {
  private final Provider<ShopPresenter> presenterProvider;

  public ShopCarFragment_MembersInjector(Provider<ShopPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCarFragment> create(Provider<ShopPresenter> presenterProvider) {
    return new ShopCarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One call to the provider per injection, so whether fragments share a presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Skips the null check of injectMembers and writes the field directly.
   */
  public static void injectPresenter(
      ShopCarFragment instance, Provider<ShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
