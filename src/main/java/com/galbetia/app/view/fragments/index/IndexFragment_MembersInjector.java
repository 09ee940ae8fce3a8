/*
 * Fills the presenter field of an IndexFragment with an IndexPresenter from the provider. The
 * presenter is then in place for the fragment's code that reads it.
 */
package com.galbetia.app.view.fragments.index;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> presenterProvider;

  public IndexFragment_MembersInjector(Provider<IndexPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> presenterProvider) {
    return new IndexFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // A null fragment is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check, for a caller that already holds
   * the fragment.
   */
  public static void injectPresenter(
      IndexFragment instance, Provider<IndexPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
