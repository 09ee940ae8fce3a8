/*
 * Parsed classification data under the common envelope. data holds two lists, wine and country,
 * both made of the same SortEntity type. Each entry gives an id, a name and a picture.
 */
package me.privifen.domain.domain.entity.index;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Classification page: wine kinds and producing countries.
 */
public class SortResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<SortEntity> wine;

        private List<SortEntity> country;

        public List<SortEntity> getWine() {
            return wine;
        }

        public List<SortEntity> getCountry() {
            return country;
        }
    }

    /**
     * Declared beside DataEntity rather than inside it, so both lists share this one type.
     */
    public static class SortEntity {

        private int id;

        private String name;

        private String picture;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
