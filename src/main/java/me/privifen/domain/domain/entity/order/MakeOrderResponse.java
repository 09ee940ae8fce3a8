package me.privifen.domain.domain.entity.order;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * A created order: its number, and the title and notify URL used for payment.
 */
public class MakeOrderResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String orderNo;

        private String title;

        private String notifyUrl;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }
    }
}
