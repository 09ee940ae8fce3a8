/*
 * Holds a price preview plus the items it was asked for. data comes with the reply and gives the
 * amount, the saved sum and the goods list, while orderInfoEntities is attached afterwards through
 * the only setter in the class. The attached list has the element type that
 * OrderCreateRequest.setOrderInfo takes, so the same items can be passed on when the order is
 * created. GoodsListEntity is also reused by OrderViewResponse for an order's wines.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.request.order.PreCreateOrderIdRequest;

/**
 * Price preview of an order before it is created.
 */
public class PreOrderResponse extends BaseResponse {

    private DataEntity data;

    /**
     * Not sent by the server: the repository sets the cart items the preview was asked for.
     */
    private List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoEntities;

    public DataEntity getData() {
        return data;
    }

    public List<PreCreateOrderIdRequest.OrderInfoEntity> getOrderInfoEntities() {
        return orderInfoEntities;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show here.
     * Until this is called, getOrderInfoEntities returns null.
     */
    public void setOrderInfoEntities(List<PreCreateOrderIdRequest.OrderInfoEntity> orderInfoEntities) {
        this.orderInfoEntities = orderInfoEntities;
    }

    public static class DataEntity {

        private double amount;

        private double saved;

        private List<GoodsListEntity> goodsList;

        public double getAmount() {
            return amount;
        }

        public double getSaved() {
            return saved;
        }

        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListEntity {

            /**
             * Product id.
             */
            private int id;

            private String name;

            private String name_english;

            private int count;

            private double amount;

            private String picture;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_english() {
                return name_english;
            }

            public int getCount() {
                return count;
            }

            public double getAmount() {
                return amount;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
