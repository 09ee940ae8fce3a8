/*
 * Dagger factory for PayPresenter that holds three providers. Each get() builds a new presenter
 * from a context and a repository, then passes it through the members injector before returning
 * it. The static create method only wraps the constructor.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

/**
 * Dagger factory: builds a PayPresenter from the context and repository providers, then runs
 * member injection on it.
 */
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PayPresenter get() {
    // Constructor arguments are read from their providers on every call, and member injection runs
    // on the finished object. Nothing is cached here, so two get() calls construct two presenters.
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector,
        new PayPresenter(contextProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PayPresenter_Factory(payPresenterMembersInjector, contextProvider, userRepositoryProvider);
  }
}
