/*
 * Connects Dagger's PaySucessPresenter provider to the activity's presenter field: create wraps
 * the constructor, injectMembers checks the instance before assigning, and the static
 * injectPresenter assigns directly.
 */
package com.galbetia.app.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of AliPayEntryActivity from its provider, one fresh value per injection.
 */
public final class AliPayEntryActivity_MembersInjector implements MembersInjector<AliPayEntryActivity> {
  private final Provider<PaySucessPresenter> presenterProvider;

  public AliPayEntryActivity_MembersInjector(Provider<PaySucessPresenter> presenterProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AliPayEntryActivity> create(Provider<PaySucessPresenter> presenterProvider) {
    return new AliPayEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AliPayEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check: a null instance fails with a plain NullPointerException on the assignment.
   */
  public static void injectPresenter(AliPayEntryActivity instance, Provider<PaySucessPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
