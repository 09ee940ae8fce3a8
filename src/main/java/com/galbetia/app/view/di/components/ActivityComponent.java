/*
 * Dagger component for the per-activity scope; it builds on the bindings that ApplicationComponent
 * exposes and publishes the Activity from ActivityModule.
 */
package com.galbetia.app.view.di.components;

import android.app.Activity;

import com.galbetia.app.view.di.modules.ActivityModule;

import dagger.Component;

import me.privifen.domain.interactor.PerActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = {ActivityModule.class})
public interface ActivityComponent {

    Activity provideActivity();

}
