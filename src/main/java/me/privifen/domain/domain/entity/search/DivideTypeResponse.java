package me.privifen.domain.domain.entity.search;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Search categories; each entry's type is passed back as the type of a search.
 */
public class DivideTypeResponse extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int type;

        private String name;

        public int getType() {
            return type;
        }

        /**
         * The label shown on the category button.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
