/*
 * Empty class with no fields or methods, so it holds no state.
 */
package me.privifen.domain.domain.cached;

public class DeviceCache {
}
