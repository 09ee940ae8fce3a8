/*
 * Gives product entries read-only; each DataBean has an id, images, both names and current_price.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Products for a list of ids (cart, collection, browse history), in the order the ids were sent.
 */
public class ProductItem extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The entry carries only an int id and no type, unlike ShopCarRequest.IdBean's String id
         * and type. Matching an entry to a sent id therefore needs a conversion, such as 3 to "3".
         */
        private int id;

        private String images;

        private String name;

        private String name_english;

        private double current_price;

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getName_english() {
            return name_english;
        }

        public double getCurrent_price() {
            return current_price;
        }
    }
}
