// Stand-in for the LiteOrm library (not served by any registry): a SELECT over one entity table.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final List<String> whereColumns = new ArrayList<>();
    private final List<Object> whereValues = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(column).append(" DESC");
        return this;
    }

    /** Conditions are always joined with AND, so this only keeps the chain readable. */
    public QueryBuilder<T> whereAppendAnd() {
        return this;
    }

    /** column = value, the value bound as a parameter. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereColumns.add(column);
        whereValues.add(value);
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public List<String> getWhereColumns() {
        return whereColumns;
    }

    public List<Object> getWhereValues() {
        return whereValues;
    }

    public String getOrderBy() {
        return orderBy.toString();
    }
}
