/*
 * Sends lat and lon as strings, so their decimal format and precision are whatever text the caller
 * passes in.
 */
package me.privifen.domain.domain.request.index;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class XiuYiXiuRequest extends BaseRequestBody {

    @Key
    private String lat;

    @Key
    private String lon;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
