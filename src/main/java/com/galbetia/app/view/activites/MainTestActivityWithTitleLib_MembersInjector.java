/*
 * Sets the presenter field of MainTestActivityWithTitleLib from a provider, either through an
 * injector instance or through the static injectPresenter helper.
 */
package com.galbetia.app.view.activites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTestActivityWithTitleLib_MembersInjector implements MembersInjector<MainTestActivityWithTitleLib> {
	private final Provider<GetUserInfoPresenter> presenterProvider;
	public MainTestActivityWithTitleLib_MembersInjector(
			Provider<GetUserInfoPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MainTestActivityWithTitleLib> create(
			Provider<GetUserInfoPresenter> presenterProvider) {
		return new MainTestActivityWithTitleLib_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MainTestActivityWithTitleLib instance) {
		// Rejects a null activity with an explicit exception instead of failing on the field
		// write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(
			MainTestActivityWithTitleLib instance, Provider<GetUserInfoPresenter> presenterProvider) {
		// Unlike injectMembers, this has no null check, and the provider is passed on each call
		// rather than held.
		instance.presenter = presenterProvider.get();
	}
}
