/*
 * Each get builds a new presenter: the repository comes from its provider and goes into the
 * constructor, and the finished object passes through the members injector, which returns it.
 * create is a static route to the same constructor. Both fields are final, so one factory always
 * uses the same injector and provider.
 */
package com.galbetia.app.wxapi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

/**
 * Builds presenters in two steps: constructor injection with the repository, then member
 * injection.
 */
public final class PaySucessPresenter_Factory implements Factory<PaySucessPresenter> {
  private final MembersInjector<PaySucessPresenter> paySucessPresenterMembersInjector;

  private final Provider<InfoRespository> infoRespositoryProvider;

  public PaySucessPresenter_Factory(
      MembersInjector<PaySucessPresenter> paySucessPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null shows up on the first get.
    assert paySucessPresenterMembersInjector != null;
    this.paySucessPresenterMembersInjector = paySucessPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
  }

  @Override
  public PaySucessPresenter get() {
    return MembersInjectors.injectMembers(
        paySucessPresenterMembersInjector, new PaySucessPresenter(infoRespositoryProvider.get()));
  }

  /**
   * Returns the Factory interface, so callers depend only on get.
   */
  public static Factory<PaySucessPresenter> create(
      MembersInjector<PaySucessPresenter> paySucessPresenterMembersInjector,
      Provider<InfoRespository> infoRespositoryProvider) {
    return new PaySucessPresenter_Factory(paySucessPresenterMembersInjector, infoRespositoryProvider);
  }
}
