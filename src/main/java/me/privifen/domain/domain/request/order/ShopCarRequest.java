package me.privifen.domain.domain.request.order;

import java.util.List;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Asks the product data for a list of product ids.
 */
public class ShopCarRequest extends BaseRequestBody {

    @Key
    private List<IdBean> id;

    public void setId(List<IdBean> id) {
        this.id = id;
    }

    /**
     * A product id with its type, "1" for a flash sale item and "0" otherwise; also stored as JSON
     * in the browse history.
     */
    public static class IdBean {

        private String id;

        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
