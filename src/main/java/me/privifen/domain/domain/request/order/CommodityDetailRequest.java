/*
 * Asks for one product's detail by id and type, both sent as strings. Either field stays null if
 * its setter is not called.
 */
package me.privifen.domain.domain.request.order;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

public class CommodityDetailRequest extends BaseRequestBody {

    @Key
    private String id;

    /**
     * "1" for a flash sale item, "0" otherwise.
     */
    @Key
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
