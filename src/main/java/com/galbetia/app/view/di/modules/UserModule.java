/*
 * Exposes four address use cases (query, edit, delete and add), all typed as the same UseCase
 * interface. Because the type alone cannot tell them apart, each method carries a @Named
 * qualifier, and an injection site must name the same string to receive that use case. Each
 * binding is tied to the @PerActivity scope.
 */
package com.galbetia.app.view.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import me.privifen.domain.interactor.PerActivity;
import me.privifen.domain.interactor.UseCase;
import me.privifen.domain.interactor.addr.AddrAddUsecase;
import me.privifen.domain.interactor.addr.AddrDeleteUsecase;
import me.privifen.domain.interactor.addr.AddrEditUsecase;
import me.privifen.domain.interactor.addr.AddrQueryUsecase;

@Module
public class UserModule {

    @Provides
    @PerActivity
    @Named("addr/query")
    UseCase provideAddrQueryUsecase(AddrQueryUsecase addrQueryUsecase){
            return addrQueryUsecase;
    }

    @Provides
    @PerActivity
    @Named("addr/edit")
    UseCase provideAddrEditUsecase(AddrEditUsecase addrEditUsecase){
        return addrEditUsecase;
    }

    @Provides
    @PerActivity
    @Named("addr/delete")
    UseCase provideAddrDeleteUsecase(AddrDeleteUsecase deleteUsecase){
        return deleteUsecase;
    }

    @Provides
    @PerActivity
    @Named("addr/add")
    UseCase provideAddrAddUsecase(AddrAddUsecase addrAddUsecase){
        return addrAddUsecase;
    }



}
