/*
 * Mutable holder for one entry in an OrderListItem's detail list: an image URL, two name strings,
 * an int totalCost and an int orderNum. All five are set by a single constructor and each can be
 * replaced later through its setter.
 */
package me.privifen.domain.domain.viewmodel;

public class OrderDetail {

    private String imageUrl;

    private String wineName;

    private String wineEnglishName;

    /**
     * Stored as given rather than computed from orderNum; nothing here relates the two values.
     */
    private int totalCost;

    private int orderNum;

    /**
     * The arguments go image URL, the two names, cost, then count. Swapping the two int arguments
     * still compiles, so a swap goes unnoticed.
     */
    public OrderDetail(String imageUrl, String wineName, String wineEnglishName, int totalCost, int orderNum) {
        this.imageUrl = imageUrl;
        this.wineName = wineName;
        this.wineEnglishName = wineEnglishName;
        this.totalCost = totalCost;
        this.orderNum = orderNum;
    }

    public String getWineEnglishName() {
        return wineEnglishName;
    }

    public void setWineEnglishName(String wineEnglishName) {
        this.wineEnglishName = wineEnglishName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWineName() {
        return wineName;
    }

    public void setWineName(String wineName) {
        this.wineName = wineName;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
