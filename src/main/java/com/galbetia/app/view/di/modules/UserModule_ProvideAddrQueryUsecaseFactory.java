/*
 * Supplies the query-address use case as UseCase by taking an AddrQueryUsecase from its provider
 * and passing it through UserModule.provideAddrQueryUsecase. Each get() repeats this, and a null
 * from the module is rejected with a NullPointerException.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrQueryUsecase;

public final class UserModule_ProvideAddrQueryUsecaseFactory implements Factory<UseCase> {
  private final UserModule module;
  private final Provider<AddrQueryUsecase> addrQueryUsecaseProvider;

  public UserModule_ProvideAddrQueryUsecaseFactory(
      UserModule module, Provider<AddrQueryUsecase> addrQueryUsecaseProvider) {
    assert module != null;
    this.module = module;
    assert addrQueryUsecaseProvider != null;
    this.addrQueryUsecaseProvider = addrQueryUsecaseProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideAddrQueryUsecase(addrQueryUsecaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand returning a new factory over the same module and provider.
   */
  public static Factory<UseCase> create(
      UserModule module, Provider<AddrQueryUsecase> addrQueryUsecaseProvider) {
    return new UserModule_ProvideAddrQueryUsecaseFactory(module, addrQueryUsecaseProvider);
  }
}
