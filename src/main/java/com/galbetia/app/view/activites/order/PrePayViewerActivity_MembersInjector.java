package com.galbetia.app.view.activites.order;

import com.galbetia.app.view.fragments.shopcar.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three presenter fields of PrePayViewerActivity from their providers.
 */
public final class PrePayViewerActivity_MembersInjector implements MembersInjector<PrePayViewerActivity> {
  private final Provider<PayPresenter> payPresenterProvider;

  private final Provider<ShopPresenter> shopPresenterProvider;

  private final Provider<OrderPresenter> orderPresenterProvider;

  public PrePayViewerActivity_MembersInjector(Provider<PayPresenter> payPresenterProvider, Provider<ShopPresenter> shopPresenterProvider, Provider<OrderPresenter> orderPresenterProvider) {
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
    assert shopPresenterProvider != null;
    this.shopPresenterProvider = shopPresenterProvider;
    assert orderPresenterProvider != null;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<PrePayViewerActivity> create(Provider<PayPresenter> payPresenterProvider, Provider<ShopPresenter> shopPresenterProvider, Provider<OrderPresenter> orderPresenterProvider) {
    return new PrePayViewerActivity_MembersInjector(payPresenterProvider, shopPresenterProvider, orderPresenterProvider);
  }

  @Override
  public void injectMembers(PrePayViewerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.payPresenter = payPresenterProvider.get();
    instance.shopPresenter = shopPresenterProvider.get();
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectPayPresenter(PrePayViewerActivity instance, Provider<PayPresenter> payPresenterProvider) {
    instance.payPresenter = payPresenterProvider.get();
  }

  public static void injectShopPresenter(PrePayViewerActivity instance, Provider<ShopPresenter> shopPresenterProvider) {
    instance.shopPresenter = shopPresenterProvider.get();
  }

  public static void injectOrderPresenter(PrePayViewerActivity instance, Provider<OrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }
}
