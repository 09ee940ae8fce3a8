/*
 * Injects CollectionPresenter into CollectionActivity, taking a value from the stored provider on
 * each call. The constructor and create keep the provider. injectMembers rejects a null activity
 * with NullPointerException, while the static injectPresenter writes the field without that check.
 * The assert on the provider only runs when assertions are enabled.
 */
package com.galbetia.app.view.activites.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> presenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> presenterProvider) {
    return new CollectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CollectionActivity instance, Provider<CollectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
