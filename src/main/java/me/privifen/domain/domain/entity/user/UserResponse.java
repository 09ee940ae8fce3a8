package me.privifen.domain.domain.entity.user;

import java.io.Serializable;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Profile of the logged-in user; Serializable so it can be handed to another screen.
 */
public class UserResponse extends BaseResponse implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private String username;

        /**
         * Image URL.
         */
        private String avatar;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
