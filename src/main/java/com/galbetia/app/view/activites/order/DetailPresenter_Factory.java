/*
 * Builds DetailPresenter for Dagger: get pulls a repository and a context from its providers,
 * calls the constructor, then runs the members injector on the new object before returning it.
 * Every get call creates a new presenter.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.repostitory.InfoRespository;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final MembersInjector<DetailPresenter> detailPresenterMembersInjector;
  private final Provider<InfoRespository> infoRespositoryProvider;

  private final Provider<Context> contextProvider;

  public DetailPresenter_Factory(MembersInjector<DetailPresenter> detailPresenterMembersInjector, Provider<InfoRespository> infoRespositoryProvider, Provider<Context> contextProvider) {  
    // These asserts only take effect when assertions are enabled; otherwise a null argument fails
    // on the first get.
    assert detailPresenterMembersInjector != null;
    this.detailPresenterMembersInjector = detailPresenterMembersInjector;
    assert infoRespositoryProvider != null;
    this.infoRespositoryProvider = infoRespositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailPresenter get() {  
    // Constructor arguments are fetched in declaration order, repository then context, and member
    // injection runs only after construction.
    return MembersInjectors.injectMembers(detailPresenterMembersInjector, new DetailPresenter(infoRespositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<DetailPresenter> create(MembersInjector<DetailPresenter> detailPresenterMembersInjector, Provider<InfoRespository> infoRespositoryProvider, Provider<Context> contextProvider) {  
      return new DetailPresenter_Factory(detailPresenterMembersInjector, infoRespositoryProvider, contextProvider);
  }
}
