/*
 * Presenter for the launch screen; it holds the injected user repository and starts the
 * auto-login, reporting only errors.
 */
package com.galbetia.app.view.activites.entry;

import javax.inject.Inject;

import me.privifen.domain.repostitory.UserRepository;

import rx.Subscriber;

public class LauncherPresenter extends Launcher.Presenter{
    private UserRepository userRepository;

    @Inject
    public LauncherPresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    void requestAutoLogin() {
        // No scheduler is applied here, so threading comes from autoLogin's Observable. Values and
        // completion are ignored, and errors go to handle.
        userRepository.autoLogin().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }
}
