/*
 * Supplies the edit-address use case as UseCase: get() fetches an AddrEditUsecase from its
 * provider and returns it through UserModule.provideAddrEditUsecase. The module and provider are
 * fixed at construction and are the only inputs get() uses.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrEditUsecase;

public final class UserModule_ProvideAddrEditUsecaseFactory implements Factory<UseCase> {
  private final UserModule module;
  private final Provider<AddrEditUsecase> addrEditUsecaseProvider;

  public UserModule_ProvideAddrEditUsecaseFactory(
      UserModule module, Provider<AddrEditUsecase> addrEditUsecaseProvider) {
    assert module != null;
    this.module = module;
    assert addrEditUsecaseProvider != null;
    this.addrEditUsecaseProvider = addrEditUsecaseProvider;
  }

  @Override
  public UseCase get() {
    // The provider runs before the module method, so errors while building AddrEditUsecase are
    // raised here; a null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddrEditUsecase(addrEditUsecaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UserModule module, Provider<AddrEditUsecase> addrEditUsecaseProvider) {
    return new UserModule_ProvideAddrEditUsecaseFactory(module, addrEditUsecaseProvider);
  }
}
