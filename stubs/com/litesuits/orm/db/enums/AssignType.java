// Stand-in for the LiteOrm library (not served by any registry): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The database assigns the key (0 or null on the object means "not stored yet"). */
    AUTO_INCREMENT,
    /** The object carries its own key. */
    BY_MYSELF
}
