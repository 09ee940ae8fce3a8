/*
 * Builds OrderPresenter instances for dependency injection: get constructs one with a
 * UserRepository from the provider, then runs the members injector on it before returning it.
 */
package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in get.
    assert orderPresenterMembersInjector != null;
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call creates a new presenter and asks the provider for a repository again.
    return MembersInjectors.injectMembers(
        orderPresenterMembersInjector, new OrderPresenter(userRepositoryProvider.get()));
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderPresenter_Factory(orderPresenterMembersInjector, userRepositoryProvider);
  }
}
