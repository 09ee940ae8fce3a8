/*
 * Writes an SortPresenter from the provider into a SortFragment's presenter field, either through
 * injectMembers with a null check or through the static injectPresenter without one.
 */
package com.galbetia.app.view.fragments.sort;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortFragment_MembersInjector implements MembersInjector<SortFragment> {
  private final Provider<SortPresenter> presenterProvider;

  public SortFragment_MembersInjector(Provider<SortPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SortFragment> create(Provider<SortPresenter> presenterProvider) {
    return new SortFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SortFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call per injection; reuse of a presenter across fragments depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SortFragment instance, Provider<SortPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
