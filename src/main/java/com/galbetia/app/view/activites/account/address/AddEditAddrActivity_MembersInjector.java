/*
 * Fills the addrPresenter field of an AddEditAddrActivity from a Provider of AddrPresenter. Each
 * injectMembers call asks the provider for a presenter at that moment. The static
 * injectAddrPresenter makes the same assignment but skips the null check on the instance.
 */
package com.galbetia.app.view.activites.account.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditAddrActivity_MembersInjector implements MembersInjector<AddEditAddrActivity> {
  private final Provider<AddrPresenter> addrPresenterProvider;

  public AddEditAddrActivity_MembersInjector(Provider<AddrPresenter> addrPresenterProvider) {  
    // The assert only guards when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get() call.
    assert addrPresenterProvider != null;
    this.addrPresenterProvider = addrPresenterProvider;
  }

  public static MembersInjector<AddEditAddrActivity> create(
      Provider<AddrPresenter> addrPresenterProvider) {  
      return new AddEditAddrActivity_MembersInjector(addrPresenterProvider);
  }

  @Override
  public void injectMembers(AddEditAddrActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addrPresenter = addrPresenterProvider.get();
  }

  public static void injectAddrPresenter(AddEditAddrActivity instance, Provider<AddrPresenter> addrPresenterProvider) {
    instance.addrPresenter = addrPresenterProvider.get();
  }
}
