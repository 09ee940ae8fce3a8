/*
 * Gives WeChat pay parameters read-only. getData returns one DataEntity whose seven fields are all
 * strings, so even timestamp is read as text, not as a number.
 */
package me.privifen.domain.domain.entity.pay;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * WeChat pay parameters for an unpaid order (app/wechat, subscribe/wechat).
 */
public class PayWepayResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String appid;

        private String partnerid;

        private String prepayid;

        /**
         * The field is named packageValue because package is a reserved word in Java and cannot be
         * a field name.
         */
        private String packageValue;

        private String noncestr;

        private String timestamp;

        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
