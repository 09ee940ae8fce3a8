/*
 * Builds a new AddrPresenter on each get(). It takes one UseCase from each of four providers and
 * passes them to the constructor in query, edit, add, delete order. It then runs the members
 * injector over the instance before returning it. The static create only wraps the constructor.
 */
package com.galbetia.app.view.activites.account.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;

public final class AddrPresenter_Factory implements Factory<AddrPresenter> {
  private final MembersInjector<AddrPresenter> addrPresenterMembersInjector;
  /**
   * Feeds the constructor's first parameter, the query use case.
   */
  private final Provider<UseCase> useCaseProvider;
  private final Provider<UseCase> editProvider;
  private final Provider<UseCase> addProvider;
  private final Provider<UseCase> deleteProvider;

  public AddrPresenter_Factory(
      MembersInjector<AddrPresenter> addrPresenterMembersInjector,
      Provider<UseCase> useCaseProvider,
      Provider<UseCase> editProvider,
      Provider<UseCase> addProvider,
      Provider<UseCase> deleteProvider) {  
    // Each assert guards only when assertions are enabled; otherwise a null provider surfaces on
    // the first get().
    assert addrPresenterMembersInjector != null;
    this.addrPresenterMembersInjector = addrPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert editProvider != null;
    this.editProvider = editProvider;
    assert addProvider != null;
    this.addProvider = addProvider;
    assert deleteProvider != null;
    this.deleteProvider = deleteProvider;
  }

  @Override
  public AddrPresenter get() {  
    return MembersInjectors.injectMembers(
        addrPresenterMembersInjector,
        new AddrPresenter(
            useCaseProvider.get(), editProvider.get(), addProvider.get(), deleteProvider.get()));
  }

  public static Factory<AddrPresenter> create(
      MembersInjector<AddrPresenter> addrPresenterMembersInjector,
      Provider<UseCase> useCaseProvider,
      Provider<UseCase> editProvider,
      Provider<UseCase> addProvider,
      Provider<UseCase> deleteProvider) {  
    return new AddrPresenter_Factory(
        addrPresenterMembersInjector, useCaseProvider, editProvider, addProvider, deleteProvider);
  }
}
