package me.privifen.domain.domain.viewmodel;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A collected product, stored in the collection table through LiteOrm.
 */
@Table("collection")
public class Collection implements Serializable {

    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    /**
     * Product id as text; it must parse as an int.
     */
    @Column("productId")
    private String productId;

    /**
     * True for a flash sale product.
     */
    @Column("type")
    private boolean type;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
