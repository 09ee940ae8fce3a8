/*
 * Holds a list of product entries. Each entry is a plain record of public fields: a local image
 * resource id, a resource URL, a title, and price, discount price and discount percent kept as
 * strings.
 */
package me.privifen.domain.domain.viewmodel.commodity;

import java.util.List;

public class CommodityItem {

    private List<CommodityDetailItem> commodityDetailItemList;

    public List<CommodityDetailItem> getCommodityDetailItemList() {
        return commodityDetailItemList;
    }

    public void setCommodityDetailItemList(List<CommodityDetailItem> commodityDetailItemList) {
        this.commodityDetailItemList = commodityDetailItemList;
    }

    public static class CommodityDetailItem {

        public int localImgRes;

        public String resUrl;

        public String title;

        public String discountPrice;

        public String price;

        public String discountPercent;

    }
}
