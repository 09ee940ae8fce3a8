/*
 * Builds GetUserInfoPresenter instances for Dagger: each get() takes a UseCase from the provider,
 * constructs the presenter with it, then runs the members injector on that presenter. Both
 * dependencies are fixed in the constructor, and create() is a static shortcut to it.
 */
package com.galbetia.app.view.activites;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.privifen.domain.interactor.UseCase;

public final class GetUserInfoPresenter_Factory implements Factory<GetUserInfoPresenter> {
	private final MembersInjector<GetUserInfoPresenter> getUserInfoPresenterMembersInjector;
	private final Provider<UseCase> useCaseProvider;
	public GetUserInfoPresenter_Factory(
			MembersInjector<GetUserInfoPresenter> getUserInfoPresenterMembersInjector,
			Provider<UseCase> useCaseProvider) {
		// These asserts fire only when assertions are enabled; otherwise a null argument is stored
		// and fails later, at get().
		assert getUserInfoPresenterMembersInjector != null;
		this.getUserInfoPresenterMembersInjector = getUserInfoPresenterMembersInjector;
		assert useCaseProvider != null;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public GetUserInfoPresenter get() {
		// Builds a new presenter on every call, and nothing here caches it.
		return MembersInjectors.injectMembers(
				getUserInfoPresenterMembersInjector, new GetUserInfoPresenter(useCaseProvider.get()));
	}

	/**
	 * Does the same as the constructor but returns the Factory interface type.
	 */
	public static Factory<GetUserInfoPresenter> create(
			MembersInjector<GetUserInfoPresenter> getUserInfoPresenterMembersInjector,
			Provider<UseCase> useCaseProvider) {
		return new GetUserInfoPresenter_Factory(getUserInfoPresenterMembersInjector, useCaseProvider);
	}
};
