/*
 * Binds InfoRespository to InfoRespositoryImpl under the @PerActivity scope, not the
 * application-wide @Singleton one.
 */
package com.galbetia.app.view.di.modules;

import dagger.Module;
import dagger.Provides;

import me.privifen.data.repository.InfoRespositoryImpl;
import me.privifen.domain.interactor.PerActivity;
import me.privifen.domain.repostitory.InfoRespository;

@Module
public class InfoModule  {

    @Provides @PerActivity
    InfoRespository provideInfoRespository(InfoRespositoryImpl infoRespository){
        return infoRespository;
    }
}
