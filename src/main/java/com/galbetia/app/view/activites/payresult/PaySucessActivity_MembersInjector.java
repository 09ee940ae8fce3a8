/*
 * Fills PaySucessActivity's presenter field with one instance from the Provider per injectMembers
 * call.
 */
package com.galbetia.app.view.activites.payresult;

import com.galbetia.app.wxapi.PaySucessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySucessActivity_MembersInjector implements MembersInjector<PaySucessActivity> {
  private final Provider<PaySucessPresenter> presenterProvider;

  public PaySucessActivity_MembersInjector(Provider<PaySucessPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaySucessActivity> create(Provider<PaySucessPresenter> presenterProvider) {  
      return new PaySucessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaySucessActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectPresenter(PaySucessActivity instance, Provider<PaySucessPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
