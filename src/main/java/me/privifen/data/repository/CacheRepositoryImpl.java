/*
 * Singleton CacheRepository built by injection with a Context, which it keeps in a field.
 * getCachedDeviceInfo returns a cold Observable from Observable.create, so its OnSubscribe body
 * runs anew for each subscriber.
 */
package me.privifen.data.repository;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.privifen.domain.domain.cached.DeviceCache;
import me.privifen.domain.repostitory.CacheRepository;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class CacheRepositoryImpl implements CacheRepository {
    private Context context;

    @Inject
    public CacheRepositoryImpl(Context context){

        this.context = context;
    }

    @Override
    public Observable<DeviceCache> getCachedDeviceInfo() {
        return Observable.create(new Observable.OnSubscribe<DeviceCache>() {
            @Override
            public void call(Subscriber<? super DeviceCache> subscriber) {

            }
        });
   }
}
