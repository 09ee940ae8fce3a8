/*
 * Describes one search or sort result read-only. It does not extend BaseResponse and has no data
 * wrapper, so it describes one element, not a whole reply.
 */
package me.privifen.domain.domain.entity.search;

/**
 * One wine of a search or sort result; type 1 marks a flash sale item.
 */
public class SearchItem {

    private int id;

    private String name;

    private String name_english;

    private String images;

    private double price;

    private double original_price;

    private int sales;

    /**
     * This is an int, while CommodityDetailRequest takes its type as a String, so passing it there
     * needs String.valueOf, turning 1 into "1".
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_english() {
        return name_english;
    }

    public String getImages() {
        return images;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }

    public int getType() {
        return type;
    }
}
