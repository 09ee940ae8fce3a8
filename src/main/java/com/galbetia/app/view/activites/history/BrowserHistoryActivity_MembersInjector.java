/*
 * Fills the activity's injected presenter field. injectMembers rejects a null activity, then
 * assigns a presenter taken from the provider. The static injectBrownHistoryPresenter does the
 * same assignment without the null check, so its caller must pass a non-null activity.
 */
package com.galbetia.app.view.activites.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserHistoryActivity_MembersInjector
    implements MembersInjector<BrowserHistoryActivity> {
  private final Provider<BrownHistoryPresenter> brownHistoryPresenterProvider;

  public BrowserHistoryActivity_MembersInjector(
      Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {
    // Checked only when assertions are enabled.
    assert brownHistoryPresenterProvider != null;
    this.brownHistoryPresenterProvider = brownHistoryPresenterProvider;
  }

  public static MembersInjector<BrowserHistoryActivity> create(
      Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {
    return new BrowserHistoryActivity_MembersInjector(brownHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(BrowserHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether instances are shared depends on how
    // the provider is bound.
    instance.brownHistoryPresenter = brownHistoryPresenterProvider.get();
  }

  public static void injectBrownHistoryPresenter(
      BrowserHistoryActivity instance,
      Provider<BrownHistoryPresenter> brownHistoryPresenterProvider) {
    instance.brownHistoryPresenter = brownHistoryPresenterProvider.get();
  }
}
