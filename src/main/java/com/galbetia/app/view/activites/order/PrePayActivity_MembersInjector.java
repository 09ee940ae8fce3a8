/*
 * Dagger members injector for PrePayActivity that holds a separate provider for each of its two
 * presenter fields. injectMembers fills payPresenter and then shopPresenter from fresh get()
 * calls. The static injectPayPresenter and injectShopPresenter each set one field alone.
 */
package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.fragments.shopcar.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the pay and shop presenter fields of PrePayActivity from their providers.
 */
public final class PrePayActivity_MembersInjector implements MembersInjector<PrePayActivity> {
  private final Provider<PayPresenter> payPresenterProvider;

  private final Provider<ShopPresenter> shopPresenterProvider;

  public PrePayActivity_MembersInjector(Provider<PayPresenter> payPresenterProvider, Provider<ShopPresenter> shopPresenterProvider) {
    // Each provider is asserted non-null only when Java assertions are enabled.
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
    assert shopPresenterProvider != null;
    this.shopPresenterProvider = shopPresenterProvider;
  }

  public static MembersInjector<PrePayActivity> create(Provider<PayPresenter> payPresenterProvider, Provider<ShopPresenter> shopPresenterProvider) {
    return new PrePayActivity_MembersInjector(payPresenterProvider, shopPresenterProvider);
  }

  @Override
  public void injectMembers(PrePayActivity instance) {
    // A null target is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The pay presenter is filled first; if its get() throws, shopPresenter is left unset.
    instance.payPresenter = payPresenterProvider.get();
    instance.shopPresenter = shopPresenterProvider.get();
  }

  /**
   * Like injectShopPresenter, this reads the provider anew on each call and does not null-check
   * the instance.
   */
  public static void injectPayPresenter(PrePayActivity instance, Provider<PayPresenter> payPresenterProvider) {
    instance.payPresenter = payPresenterProvider.get();
  }

  public static void injectShopPresenter(PrePayActivity instance, Provider<ShopPresenter> shopPresenterProvider) {
    instance.shopPresenter = shopPresenterProvider.get();
  }
}
