/*
 * Parsed share content of the app, wrapped in the common status envelope. Read-only: fields are
 * reached through getData and the DataEntity getters, and stay null when missing from the body.
 */
package me.privifen.domain.domain.entity;

/**
 * Content for sharing the app: title, link, description and logo URL.
 */
public class ShareResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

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
