/*
 * Gives one order's detail read-only. The status, money and delivery fields sit directly on
 * DataEntity, and the wines reuse PreOrderResponse's goods type instead of a type of their own.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * One order's detail (app/order/detail, subscribe/order/detail).
 */
public class OrderViewResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String orderNo;

        /**
         * 1 unpaid, 2 paid and waiting to be sent, 3 waiting to be received, 4 done.
         */
        private int status;

        private double amount;

        private double freight;

        /**
         * receiver, address, phone and invoice have the same names as the delivery fields that
         * OrderCreateRequest and SubscriptionOrderCreateRequest send.
         */
        private String receiver;

        private String address;

        private String phone;

        private String invoice;

        /**
         * The wines of the order, in the pre-order's goods shape.
         */
        private List<PreOrderResponse.DataEntity.GoodsListEntity> list;

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public double getFreight() {
            return freight;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvoice() {
            return invoice;
        }

        /**
         * The element type lives in PreOrderResponse, so adding, renaming or removing a
         * GoodsListEntity field also changes what this list reads.
         */
        public List<PreOrderResponse.DataEntity.GoodsListEntity> getList() {
            return list;
        }
    }
}
