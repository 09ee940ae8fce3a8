/*
 * Carries the fields of both login ways in one body. A caller sets only the fields of its way, and
 * the string fields it leaves unset stay null.
 */
package me.privifen.domain.domain.request.login;

import me.privifen.domain.domain.request.BaseRequestBody;
import me.privifen.domain.domain.request.Key;

/**
 * Login by phone and sms code (type 0) or by WeChat (type 1).
 */
public class LoginRequest extends BaseRequestBody {

    @Key
    private String phone;

    @Key
    private String code;

    /**
     * type is an int, so it is 0 unless setType is called, and 0 selects phone and code login.
     */
    @Key
    private int type;

    @Key
    private String avatar;

    @Key
    private String sex;

    @Key
    private String wx_token;

    @Key
    private String username;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWx_token(String wx_token) {
        this.wx_token = wx_token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
