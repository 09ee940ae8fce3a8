/*
 * Holds the parsed payment result as nested read-only holders. There are no setters or
 * constructors, so every field keeps its default (null or 0) unless the response body fills it.
 * Callers reach the order number, address and recommendation list through data.
 */
package me.privifen.domain.domain.entity;

import java.util.List;

/**
 * Result of a finished payment: order number, delivery address and recommended wines.
 */
public class PaySucesssResponse extends BaseResponse {

    /**
     * Null when the body carries no data; each getter below returns its field unchecked.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String orderNo;

        private String address;

        private List<RecommendEntity> recommend;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAddress() {
            return address;
        }

        public List<RecommendEntity> getRecommend() {
            return recommend;
        }

        /**
         * A separate nested type with the same fields as the index RecommendEntity, but without
         * setName, so its name cannot be swapped for the English one.
         */
        public static class RecommendEntity {

            private int id;

            private String name;

            private String name_english;

            private String picture;

            private double price;

            private double origin_price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_english() {
                return name_english;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public double getOrigin_price() {
                return origin_price;
            }
        }
    }
}
