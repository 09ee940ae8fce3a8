/*
 * Supplies the delete-address use case under the UseCase type by reading an AddrDeleteUsecase from
 * its provider and routing it through UserModule.provideAddrDeleteUsecase. Nothing is cached here,
 * so each get() calls the provider and the module method again.
 */
package com.galbetia.app.view.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase;

public final class UserModule_ProvideAddrDeleteUsecaseFactory implements Factory<UseCase> {
  private final UserModule module;
  private final Provider<AddrDeleteUsecase> deleteUsecaseProvider;

  public UserModule_ProvideAddrDeleteUsecaseFactory(
      UserModule module, Provider<AddrDeleteUsecase> deleteUsecaseProvider) {
    assert module != null;
    this.module = module;
    assert deleteUsecaseProvider != null;
    this.deleteUsecaseProvider = deleteUsecaseProvider;
  }

  @Override
  public UseCase get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideAddrDeleteUsecase(deleteUsecaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UserModule module, Provider<AddrDeleteUsecase> deleteUsecaseProvider) {
    return new UserModule_ProvideAddrDeleteUsecaseFactory(module, deleteUsecaseProvider);
  }
}
