package me.privifen.domain.domain.domainentity;

/**
 * One hot sale entry of the home list; it carries no fields.
 */
public class HotSaleItem {
}
