/*
 * Builds LoginPresenter instances for dependency injection. get creates a new presenter on each
 * call from a UserRepository and a Context drawn from the providers, then runs the members
 * injector on it before returning it. create is the static entry point that builds the factory
 * from the same three arguments.
 */
package com.galbetia.app.view.activites.account.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<Context> contextProvider;
  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(userRepositoryProvider.get(), contextProvider.get()));
  }
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {    return new LoginPresenter_Factory(loginPresenterMembersInjector, userRepositoryProvider, contextProvider);
  }
}
