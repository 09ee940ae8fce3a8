/*
 * Declares a single source of cached device information, emitted as an rx Observable.
 */
package me.privifen.domain.repostitory;

import me.privifen.domain.domain.cached.DeviceCache;

import rx.Observable;

/**
 * Cache仓库
 */
public interface CacheRepository {
  Observable<DeviceCache> getCachedDeviceInfo();
}
