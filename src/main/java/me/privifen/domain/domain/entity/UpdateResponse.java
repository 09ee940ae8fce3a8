package me.privifen.domain.domain.entity;

/**
 * App update check; type 1 is an optional update, type 2 a forced one, url points to the APK.
 */
public class UpdateResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int type;

        private String title;

        private String message;

        private String url;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}
