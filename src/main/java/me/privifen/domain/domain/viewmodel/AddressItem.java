/*
 * Mutable address record that is Java-Serializable and also mapped to the address table by the
 * litesuits ORM annotations. The four text columns are declared NotNull, and isDefault has a
 * declared default of false. The id is an auto-increment primary key, so the database assigns it
 * on insert and the constructor leaves it at 0. The fields are public, so the getters and setters
 * are only one of two ways to reach the same values.
 */
package me.privifen.domain.domain.viewmodel;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("address")
public class AddressItem implements Serializable {
    /**
     * The id column annotation uses this constant, so other code can refer to the column name
     * without repeating the literal.
     */
    public static final String COL_ID = "id";

    @Column(COL_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Column("name")
    @NotNull
    public String name;

    @Column("mobile")
    @NotNull
    public String mobile;

    @Column("city")
    @NotNull
    public String city;

    @Column("locationInfo")
    @NotNull
    public String locationInfo;

    /**
     * Declared as a boxed Boolean, and the ORM annotations give it a default of false and a
     * NotNull constraint.
     */
    @Column("isDefault")
    @Default("false")
    @NotNull
    public Boolean isDefault;

    /**
     * The primitive boolean argument is autoboxed, so an instance built here always starts with a
     * non-null isDefault. The id stays 0 until the database or setId assigns it.
     */
    public AddressItem(String name, String mobile, String city, String locationInfo, boolean isDefault) {
        this.name = name;
        this.mobile = mobile;
        this.city = city;
        this.locationInfo = locationInfo;
        this.isDefault = isDefault;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }


}
