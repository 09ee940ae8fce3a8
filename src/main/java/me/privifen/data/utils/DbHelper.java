/*
 * Declares the single accessor through which callers reach the LiteOrm database instance.
 */
package me.privifen.data.utils;

import com.litesuits.orm.LiteOrm;

public interface DbHelper {
    LiteOrm getLiteOrm();
}
