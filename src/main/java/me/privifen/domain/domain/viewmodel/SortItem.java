/*
 * Plain holder of one classification entry: a name, a resource url, an id and a type code, all
 * strings with one getter and one setter each and no checks, so any field stays null until it is
 * set.
 */
package me.privifen.domain.domain.viewmodel;

/**
 * One entry of the classification page; type "0" is a wine kind, "1" a producing country.
 */
public class SortItem {

    private String name;

    private String netResUrl;

    private String id;

    /**
     * Uses the same codes as the type field of SortRequest.
     */
    private String type;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
