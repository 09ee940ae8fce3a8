/*
 * Supplies MeFragment's presenter field from a Provider. injectMembers rejects a null fragment,
 * then assigns a presenter fetched from the provider on each call.
 */
package com.galbetia.app.view.fragments.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> presenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> presenterProvider) {
    return new MeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check: a null instance fails on the assignment with a
   * NullPointerException.
   */
  public static void injectPresenter(
      MeFragment instance, Provider<MePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
