/*
 * Holds a delivery-tracking reply through getters only. getData returns the DataBean carrying the
 * carrier fields and state, and that bean's own getData returns the list of DataEntity steps, each
 * giving context and ftime.
 */
package me.privifen.domain.domain.entity.order;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Delivery tracking of an order: carrier, tracking number and the tracking steps.
 */
public class ExpressInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String state;

        /**
         * Carrier name.
         */
        private String name;

        /**
         * Tracking number.
         */
        private String nu;

        /**
         * Carrier phone.
         */
        private String contact;

        /**
         * This list is named data like the outer field, so the steps are reached as
         * response.getData().getData(). The outer call returns null while its field is unset.
         */
        private List<DataEntity> data;

        public String getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getNu() {
            return nu;
        }

        public String getContact() {
            return contact;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * One tracking step: its text and time.
         */
        public static class DataEntity {

            private String context;

            private String ftime;

            public String getContext() {
                return context;
            }

            public String getFtime() {
                return ftime;
            }
        }
    }
}
