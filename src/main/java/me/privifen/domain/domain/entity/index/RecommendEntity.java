package me.privifen.domain.domain.entity.index;

/**
 * One wine of the top sale list; the name is replaced by the English name outside zh locales.
 */
public class RecommendEntity {

    private int id;

    private String name;

    private String name_english;

    private String picture;

    private double price;

    private double origin_price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_english() {
        return name_english;
    }

    public String getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public double getOrigin_price() {
        return origin_price;
    }
}
