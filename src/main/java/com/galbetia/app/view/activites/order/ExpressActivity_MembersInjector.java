/*
 * Dagger members injector that sets an ExpressActivity's expressInfoPresenter field from a
 * provider. The provider is asked again on every injection, so whether activities share a
 * presenter depends on that provider. create only wraps the constructor, and
 * injectExpressInfoPresenter does the same assignment as injectMembers without the null check.
 */
package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressActivity_MembersInjector implements MembersInjector<ExpressActivity> {
  private final Provider<ExpressInfoPresenter> expressInfoPresenterProvider;

  public ExpressActivity_MembersInjector(Provider<ExpressInfoPresenter> expressInfoPresenterProvider) {
    assert expressInfoPresenterProvider != null;
    this.expressInfoPresenterProvider = expressInfoPresenterProvider;
  }

  public static MembersInjector<ExpressActivity> create(Provider<ExpressInfoPresenter> expressInfoPresenterProvider) {
    return new ExpressActivity_MembersInjector(expressInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ExpressActivity instance) {
    // A null activity fails fast, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.expressInfoPresenter = expressInfoPresenterProvider.get();
  }

  public static void injectExpressInfoPresenter(ExpressActivity instance, Provider<ExpressInfoPresenter> expressInfoPresenterProvider) {
    instance.expressInfoPresenter = expressInfoPresenterProvider.get();
  }
}
