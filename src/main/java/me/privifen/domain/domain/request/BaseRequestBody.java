/*
 * Holds the block shared by all requests. A caller fills a BaseEntity through its setters and
 * attaches it with setBase, and every subclass inherits that field and its two accessors. Until
 * setBase is called, base is null.
 */
package me.privifen.domain.domain.request;

/**
 * Body of every request: the shared base block, sent under the key "base"; subclasses add their
 * own Key fields.
 */
public class BaseRequestBody {

    private BaseEntity base;

    public BaseEntity getBase() {
        return base;
    }

    /**
     * Replaces any earlier block. One BaseEntity object can be attached to several requests, and a
     * later change to it then shows in all of them.
     */
    public void setBase(BaseEntity base) {
        this.base = base;
    }

    /**
     * Device and app information sent with each request; verifyCode is the signature.
     */
    public static class BaseEntity {

        /**
         * requestDate is a String like every field here, so its text format is whatever the caller
         * sets; nothing in this class parses or checks it.
         */
        private String requestDate;

        private String deviceId;

        private String language;

        private String osVersion;

        private String appVersion;

        private String channel;

        private String verifyCode;

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }
    }
}
