/*
 * Provides the add-address use case as a plain UseCase: get() takes an AddrAddUsecase from its
 * provider and passes it through UserModule.provideAddrAddUsecase. A null result from the module
 * is turned into a NullPointerException rather than returned.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrAddUsecase;

public final class UserModule_ProvideAddrAddUsecaseFactory implements Factory<UseCase> {
  private final UserModule module;
  private final Provider<AddrAddUsecase> addrAddUsecaseProvider;

  public UserModule_ProvideAddrAddUsecaseFactory(
      UserModule module, Provider<AddrAddUsecase> addrAddUsecaseProvider) {
    // Assertion checks only run with assertions enabled, so in normal builds a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert addrAddUsecaseProvider != null;
    this.addrAddUsecaseProvider = addrAddUsecaseProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideAddrAddUsecase(addrAddUsecaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UserModule module, Provider<AddrAddUsecase> addrAddUsecaseProvider) {
    return new UserModule_ProvideAddrAddUsecaseFactory(module, addrAddUsecaseProvider);
  }
}
