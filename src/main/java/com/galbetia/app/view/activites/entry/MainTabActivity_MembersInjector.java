/*
 * Fills the respository field of a MainTabActivity from a Provider of InfoRespository, either
 * through injectMembers on an instance or through the static injectRespository helper.
 */
package com.galbetia.app.view.activites.entry;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<InfoRespository> respositoryProvider;

  public MainTabActivity_MembersInjector(Provider<InfoRespository> respositoryProvider) {
    // The assert only runs when the JVM has assertions enabled, so otherwise a null provider fails
    // later, at get().
    assert respositoryProvider != null;
    this.respositoryProvider = respositoryProvider;
  }

  public static MembersInjector<MainTabActivity> create(Provider<InfoRespository> respositoryProvider) {
    return new MainTabActivity_MembersInjector(respositoryProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.respository = respositoryProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check on instance here, so a null activity fails at the
   * assignment itself.
   */
  public static void injectRespository(MainTabActivity instance, Provider<InfoRespository> respositoryProvider) {
    instance.respository = respositoryProvider.get();
  }
}
