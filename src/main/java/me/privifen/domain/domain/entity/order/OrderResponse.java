/*
 * Holds one page of orders through getters only. Each DataBean is one order with its money fields,
 * a status, a creation time and a nested list of ListBean wines, and each wine carries its own
 * price and count.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * One page of the order list.
 */
public class OrderResponse extends BaseResponse {

    /**
     * Load-more appends the next page to this list.
     */
    private List<DataBean> data;

    /**
     * Returns the field itself, not a copy, so pages that load-more appends through the returned
     * list land in this response's own list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String order_no;

        private double amount;

        private double freight;

        /**
         * 1 unpaid, 2 paid and waiting to be sent, 3 waiting to be received, 4 done.
         */
        private int status;

        /**
         * Creation time, epoch milliseconds.
         */
        private long created_at;

        private String notifyUrl;

        /**
         * OrderViewResponse's detail list uses PreOrderResponse.DataEntity.GoodsListEntity instead
         * of this type, so changing one wine shape does not change the other.
         */
        private List<ListBean> list;

        public String getOrder_no() {
            return order_no;
        }

        public double getAmount() {
            return amount;
        }

        public double getFreight() {
            return freight;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Epoch milliseconds need a long. An int tops out at 2147483647 ms, about 24.8 days after
         * 1970, so the time would overflow in an int.
         */
        public long getCreated_at() {
            return created_at;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One wine of the order.
         */
        public static class ListBean {

            private String picture;

            private String name;

            private String name_english;

            private double price;

            private int count;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getName_english() {
                return name_english;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
