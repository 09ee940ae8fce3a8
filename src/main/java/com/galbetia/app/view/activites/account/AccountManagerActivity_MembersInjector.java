/*
 * Dagger members injector that fills the presenter field of an AccountManagerActivity from a
 * Provider of MePresenter. create only wraps a provider in a new injector. injectMembers and the
 * static injectPresenter both assign presenterProvider.get() to instance.presenter, so the
 * provider's scope decides whether each injection gets a new MePresenter or a shared one.
 */
package com.galbetia.app.view.activites.account;

import com.galbetia.app.view.fragments.me.MePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final Provider<MePresenter> presenterProvider;

  public AccountManagerActivity_MembersInjector(Provider<MePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(Provider<MePresenter> presenterProvider) {  
      return new AccountManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {  
    // A null instance is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AccountManagerActivity instance, Provider<MePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
