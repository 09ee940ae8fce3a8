// Stand-in for the AMap location SDK (no location service here): receives a position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
