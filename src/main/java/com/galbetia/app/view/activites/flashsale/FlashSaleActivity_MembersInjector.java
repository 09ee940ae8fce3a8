/*
 * Sets the presener field of a FlashSaleActivity from a Provider of FlashSalePresener;
 * injectMembers rejects a null activity, while the static injectPresener assigns without that
 * check.
 */
package com.galbetia.app.view.activites.flashsale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashSaleActivity_MembersInjector implements MembersInjector<FlashSaleActivity> {
  private final Provider<FlashSalePresener> presenerProvider;

  public FlashSaleActivity_MembersInjector(Provider<FlashSalePresener> presenerProvider) {
    assert presenerProvider != null;
    this.presenerProvider = presenerProvider;
  }

  public static MembersInjector<FlashSaleActivity> create(Provider<FlashSalePresener> presenerProvider) {
    return new FlashSaleActivity_MembersInjector(presenerProvider);
  }

  @Override
  public void injectMembers(FlashSaleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity gets whatever the provider returns at
    // that moment.
    instance.presener = presenerProvider.get();
  }

  public static void injectPresener(FlashSaleActivity instance, Provider<FlashSalePresener> presenerProvider) {
    instance.presener = presenerProvider.get();
  }
}
