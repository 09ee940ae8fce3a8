/*
 * ORM-mapped row for a user, keyed by phone, holding the md5password string and an auto-login
 * flag.
 */
package me.privifen.data.table;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * implement of userinfo table
 */
public class UserInfo {
    /**
     * BY_MYSELF means the ORM does not generate the key, so phone must be set before the row is
     * saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String phone;
    @NotNull
    private String md5password;
    /**
     * Stored in a column named autologin, which defaults to false in the table.
     */
    @Column("autologin")
    @NotNull
    @Default("false")
    private boolean needAutoLogin;

    public String getMd5password() {
        return md5password;
    }

    public void setMd5password(String md5password) {
        this.md5password = md5password;
    }

    public boolean isNeedAutoLogin() {
        return needAutoLogin;
    }

    public void setNeedAutoLogin(boolean needAutoLogin) {
        this.needAutoLogin = needAutoLogin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
