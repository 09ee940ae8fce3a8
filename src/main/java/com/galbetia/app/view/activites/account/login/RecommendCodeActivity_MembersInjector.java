/*
 * Fills RecommendCodeActivity's loginPresenter field from a LoginPresenter provider, either
 * through the injector built by create or through the static helper, which takes its own provider.
 * Each call asks the provider anew, so whether the presenter is shared depends on that provider's
 * scope.
 */
package com.galbetia.app.view.activites.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendCodeActivity_MembersInjector implements MembersInjector<RecommendCodeActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public RecommendCodeActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<RecommendCodeActivity> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new RecommendCodeActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginPresenter(RecommendCodeActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
