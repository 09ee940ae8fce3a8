/*
 * Dagger members injector that sets the presenter field of a ChangePsdActivity. Every
 * injectMembers call takes a new get() from the provider, so whether instances are shared depends
 * on how that provider is scoped.
 */
package com.galbetia.app.view.activites.account;

import com.galbetia.app.view.fragments.me.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a ChangePsdActivity with a fresh value from the provider.
 */
public final class ChangePsdActivity_MembersInjector implements MembersInjector<ChangePsdActivity> {
  private final Provider<MePresenter> presenterProvider;

  public ChangePsdActivity_MembersInjector(Provider<MePresenter> presenterProvider) {  
    // Java assertions fire only when enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePsdActivity> create(Provider<MePresenter> presenterProvider) {  
      return new ChangePsdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePsdActivity instance) {  
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
