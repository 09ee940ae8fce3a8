package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the payPresenter field of PrePayChooseWayActivity from its provider, one fresh value per injection.
 */
public final class PrePayChooseWayActivity_MembersInjector implements MembersInjector<PrePayChooseWayActivity> {
  private final Provider<PayPresenter> payPresenterProvider;

  public PrePayChooseWayActivity_MembersInjector(Provider<PayPresenter> payPresenterProvider) {
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
  }

  public static MembersInjector<PrePayChooseWayActivity> create(Provider<PayPresenter> payPresenterProvider) {
    return new PrePayChooseWayActivity_MembersInjector(payPresenterProvider);
  }

  @Override
  public void injectMembers(PrePayChooseWayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.payPresenter = payPresenterProvider.get();
  }

  public static void injectPayPresenter(PrePayChooseWayActivity instance, Provider<PayPresenter> payPresenterProvider) {
    instance.payPresenter = payPresenterProvider.get();
  }
}
