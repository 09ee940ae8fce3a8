package me.privifen.domain.domain.entity.flashsale;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * One page of flash sale items, with the server time in epoch milliseconds as a string.
 */
public class FlashSaleResponse extends BaseResponse {

    private String time;

    /**
     * Load-more appends the next page to this list.
     */
    private List<DataEntity> data;

    public String getTime() {
        return time;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;

        private String name;

        private String name_english;

        private String picture;

        private double flash_sale_price;

        private double price;

        private int sales;

        /**
         * End of the sale, epoch milliseconds.
         */
        private long closing_time;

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

        public double getFlash_sale_price() {
            return flash_sale_price;
        }

        public double getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public long getClosing_time() {
            return closing_time;
        }
    }
}
