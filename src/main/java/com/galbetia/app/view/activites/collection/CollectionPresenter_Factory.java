/*
 * Builds CollectionPresenter instances for Dagger. get() constructs a presenter with a
 * UserRepository taken from the provider, then runs the members injector over it before returning
 * it. The static create method is how a component obtains the factory. Both constructor arguments
 * must be non-null, but this is checked only when assertions are enabled.
 */
package com.galbetia.app.view.activites.collection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public CollectionPresenter_Factory(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    assert collectionPresenterMembersInjector != null;
    this.collectionPresenterMembersInjector = collectionPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CollectionPresenter get() {
    // Each call constructs a new presenter and asks the provider for a repository again.
    return MembersInjectors.injectMembers(
        collectionPresenterMembersInjector,
        new CollectionPresenter(userRepositoryProvider.get()));
  }

  public static Factory<CollectionPresenter> create(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new CollectionPresenter_Factory(
        collectionPresenterMembersInjector, userRepositoryProvider);
  }
}
