package me.privifen.domain.domain;

/**
 * One function row of the "me" screen: its label and icon resource.
 */
public class IndexFunctionItem {

    /**
     * Kind of the row; every current row passes 1.
     */
    private int type;

    private String name;

    private int resId;

    public IndexFunctionItem(int type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
