// Stand-in for the LiteOrm library (not served by any registry): the columns an update writes.
package com.litesuits.orm.db.model;

public class ColumnsValue {
    public final String[] columns;

    public ColumnsValue(String[] columns) {
        this.columns = columns;
    }
}
