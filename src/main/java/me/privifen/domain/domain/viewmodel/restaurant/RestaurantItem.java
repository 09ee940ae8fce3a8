/*
 * Mutable record of a restaurant entry with a local resource id, a name, a location and an
 * optional network resource URL, all read and written through getters and setters.
 */
package me.privifen.domain.domain.viewmodel.restaurant;

public class RestaurantItem {

    private int localResId;

    private String name;

    private String netResUrl;

    private String location;

    /**
     * Takes location before name, so swapped string arguments still compile; netResUrl is not set
     * here and stays null until setNetResUrl is called.
     */
    public RestaurantItem(int localResId, String location, String name) {
        this.localResId = localResId;
        this.location = location;
        this.name = name;
    }

    public int getLocalResId() {
        return localResId;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetResUrl() {
        return netResUrl;
    }

    public void setNetResUrl(String netResUrl) {
        this.netResUrl = netResUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
