/*
 * Gives the data for sharing one wine read-only: the names in two languages, a picture and a url,
 * all strings inside the DataEntity that getData returns, which is null while unset.
 */
package me.privifen.domain.domain.entity.order;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Content for sharing one wine.
 */
public class SharingResonse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String name;

        private String url;

        private String name_english;

        private String picture;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getName_english() {
            return name_english;
        }

        public String getPicture() {
            return picture;
        }
    }
}
