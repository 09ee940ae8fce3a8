/*
 * Holds the full parsed detail of one wine under the common envelope. The data object carries the
 * web page URL, banner pictures, names, note, sales, prices, stock, the flash sale flag with its
 * end time, and nested share content. Nothing has setters, so values come only from the response
 * body.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Detail of one wine; data is null when the wine is not available.
 */
public class CommodityDetailResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Detail page loaded in the web view.
         */
        private String url;

        /**
         * Banner image URLs.
         */
        private List<String> picture;

        private String name;

        private String name_english;

        private String note;

        private int sales;

        private double price;

        /**
         * Camel case here, while the recommendation and list entities name the same kind of price
         * origin_price.
         */
        private double originPrice;

        private int inventory;

        /**
         * When false, closing_date carries no sale end and stays 0 if absent.
         */
        private boolean flash_sale;

        /**
         * End of the flash sale, epoch milliseconds.
         */
        private long closing_date;

        /**
         * Has the same four fields as ShareResponse.DataEntity but is a separate type, so the two
         * cannot be swapped without conversion.
         */
        private ShareEntity share;

        public String getUrl() {
            return url;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getName_english() {
            return name_english;
        }

        public String getNote() {
            return note;
        }

        public int getSales() {
            return sales;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public int getInventory() {
            return inventory;
        }

        /**
         * The boolean getter uses the "is" prefix and keeps the underscore of the field name.
         */
        public boolean isFlash_sale() {
            return flash_sale;
        }

        public long getClosing_date() {
            return closing_date;
        }

        public ShareEntity getShare() {
            return share;
        }

        public static class ShareEntity {

            private String title;

            private String link;

            private String description;

            private String logo;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }

            public String getDescription() {
                return description;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
