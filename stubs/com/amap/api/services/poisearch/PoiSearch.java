// Stand-in for the AMap place search (its services are not reachable here): searches a small built-in list of places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return queryString; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        /** Pages count from 0. */
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    }

    /** title, address, city */
    private static final String[][] PLACES = {
            {"人民广场", "黄浦区人民大道120号", "上海市"},
            {"南京东路步行街", "黄浦区南京东路", "上海市"},
            {"东方明珠广播电视塔", "浦东新区世纪大道1号", "上海市"},
            {"上海火车站", "静安区秣陵路303号", "上海市"},
            {"徐家汇商城", "徐汇区肇嘉浜路1111号", "上海市"},
            {"天安门广场", "东城区东长安街", "北京市"},
            {"王府井大街", "东城区王府井大街", "北京市"},
            {"北京西站", "丰台区莲花池东路118号", "北京市"},
            {"中关村大街", "海淀区中关村大街", "北京市"},
            {"广州塔", "海珠区阅江西路222号", "广州市"},
            {"天河城", "天河区天河路208号", "广州市"},
            {"北京路步行街", "越秀区北京路", "广州市"},
            {"深圳湾公园", "南山区滨海大道", "深圳市"},
            {"华强北商业街", "福田区华强北路", "深圳市"},
            {"深圳北站", "龙华区致远中路28号", "深圳市"},
    };

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Keyword as part of the title or address, within the query's city when one is given; answers on the main thread. */
    public void searchPOIAsyn() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString();
        String city = query.getCity() == null ? "" : query.getCity().replace("市", "");
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (String[] p : PLACES) {
            // Matches are found by plain substring against the built-in list and never reach the
            // network, unlike the AMap service. The category is never used here, and the city
            // filter applies whether or not cityLimit was set.
            if ((p[0].contains(keyword) || p[1].contains(keyword)) && p[2].contains(city)) {
                matches.add(new PoiItem(p[0], p[1], p[2]));
            }
        }
        int from = Math.min(query.getPageNum() * query.getPageSize(), matches.size());
        int to = Math.min(from + query.getPageSize(), matches.size());
        final PoiResult result = new PoiResult(query, new ArrayList<>(matches.subList(from, to)));
        final OnPoiSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Every search reports success in this stub, whereas the AMap SDK can answer
                    // with an error code.
                    l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }
    }
}
