/*
 * Request body carrying one @Key-marked wineId string, which stays null until setWineId assigns
 * it.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class SharingRequest extends BaseRequestBody {


    @Key
    private String wineId;

    public String getWineId() {
        return wineId;
    }

    public void setWineId(String wineId) {
        this.wineId = wineId;
    }
}
