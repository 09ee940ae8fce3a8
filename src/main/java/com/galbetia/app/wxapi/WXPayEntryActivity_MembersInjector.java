/*
 * Connects Dagger's PaySucessPresenter provider to WXPayEntryActivity's presenter field: create
 * wraps the constructor, injectMembers rejects a null activity before assigning, and the static
 * injectPresenter assigns directly.
 */
package com.galbetia.app.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of WXPayEntryActivity from its provider, one fresh value per injection.
 */
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<PaySucessPresenter> presenterProvider;

  public WXPayEntryActivity_MembersInjector(Provider<PaySucessPresenter> presenterProvider) {
    // Active only with assertions enabled; otherwise a null provider fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<PaySucessPresenter> presenterProvider) {
    return new WXPayEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance here throws a NullPointerException without the message used in injectMembers.
   */
  public static void injectPresenter(WXPayEntryActivity instance, Provider<PaySucessPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
