/*
 * Dagger members injector for OrderActivity that keeps one provider and writes the presenter field
 * from it. injectMembers does this for a whole instance, and the static injectPresenter sets that
 * one field alone.
 */
package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of OrderActivity from its provider, one fresh value per injection.
 */
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public OrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<OrderPresenter> presenterProvider) {
    return new OrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // A null target is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Reads the provider anew on every call and does not null-check the instance.
   */
  public static void injectPresenter(OrderActivity instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
