package me.privifen.domain.domain.viewmodel;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One cart row, stored in the shop car table through LiteOrm; there is one row per product.
 */
@Table("shopcar")
public class ShopCarData implements Serializable {

    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    @Column("productId")
    private int productId;

    @Column("num")
    private int num;

    /**
     * Whether the row is selected for ordering.
     */
    @Column("isChecked")
    private boolean isChecked;

    /**
     * True for a flash sale product.
     */
    @Column("type")
    private boolean type;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
