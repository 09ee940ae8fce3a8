package me.privifen.domain.domain.entity.user;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Session of a logged-in user, with the phone and the user's own promotion code.
 */
public class LoginResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String sessionId;

        private String phone;

        private String promotion_code;

        public String getSessionId() {
            return sessionId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPromotion_code() {
            return promotion_code;
        }
    }
}
