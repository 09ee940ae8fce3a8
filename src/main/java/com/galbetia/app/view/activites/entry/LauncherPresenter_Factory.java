/*
 * Dagger factory for LauncherPresenter. Each get builds a new presenter around a repository taken
 * from its provider, then passes it through the members injector before returning it. create is
 * the static entry that wires both dependencies.
 */
package com.galbetia.app.view.activites.entry;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final MembersInjector<LauncherPresenter> launcherPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public LauncherPresenter_Factory(
      MembersInjector<LauncherPresenter> launcherPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts fire only when the JVM enables assertions; otherwise the arguments are stored
    // as given.
    assert launcherPresenterMembersInjector != null;
    this.launcherPresenterMembersInjector = launcherPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LauncherPresenter get() {
    // injectMembers returns the instance it was given, so constructor and member injection act on
    // one object.
    return MembersInjectors.injectMembers(
        launcherPresenterMembersInjector, new LauncherPresenter(userRepositoryProvider.get()));
  }

  public static Factory<LauncherPresenter> create(
      MembersInjector<LauncherPresenter> launcherPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new LauncherPresenter_Factory(launcherPresenterMembersInjector, userRepositoryProvider);
  }
}
