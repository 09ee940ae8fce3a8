/*
 * Fills the addrPresenter field of a ChooseAddrActivity from a Provider of AddrPresenter.
 * injectMembers rejects a null instance, while the static injectAddrPresenter assigns without that
 * check.
 */
package com.galbetia.app.view.activites.account.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAddrActivity_MembersInjector implements MembersInjector<ChooseAddrActivity> {
  private final Provider<AddrPresenter> addrPresenterProvider;

  public ChooseAddrActivity_MembersInjector(Provider<AddrPresenter> addrPresenterProvider) {  
    assert addrPresenterProvider != null;
    this.addrPresenterProvider = addrPresenterProvider;
  }

  public static MembersInjector<ChooseAddrActivity> create(
      Provider<AddrPresenter> addrPresenterProvider) {  
      return new ChooseAddrActivity_MembersInjector(addrPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseAddrActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether screens share one presenter depends on the
    // provider's scope.
    instance.addrPresenter = addrPresenterProvider.get();
  }

  public static void injectAddrPresenter(ChooseAddrActivity instance, Provider<AddrPresenter> addrPresenterProvider) {
    instance.addrPresenter = addrPresenterProvider.get();
  }
}
