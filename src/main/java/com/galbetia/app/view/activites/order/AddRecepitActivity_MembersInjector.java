/*
 * Fills the activity's injected repository field: the component builds this with a repository
 * provider, and injectMembers or injectRepository copies one instance from it into the activity.
 */
package com.galbetia.app.view.activites.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.privifen.domain.repostitory.UserRepository;

public final class AddRecepitActivity_MembersInjector implements MembersInjector<AddRecepitActivity> {
  private final Provider<UserRepository> repositoryProvider;

  public AddRecepitActivity_MembersInjector(Provider<UserRepository> repositoryProvider) {  
    // The assert only runs when assertions are enabled, so otherwise a null provider surfaces at
    // the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddRecepitActivity> create(Provider<UserRepository> repositoryProvider) {  
      return new AddRecepitActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddRecepitActivity instance) {  
    // A null activity fails fast here; the static injectRepository has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(AddRecepitActivity instance, Provider<UserRepository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
