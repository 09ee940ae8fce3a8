/*
 * Parsed freight quote wrapped in the common envelope. It is read through getData().getFreight().
 */
package me.privifen.domain.domain.entity.order;

import me.privifen.domain.domain.entity.BaseResponse;

/**
 * Freight quoted for a delivery address.
 */
public class AddressResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * A double, so it is 0.0 when absent, and a missing data object makes getData return null.
         */
        private double freight;

        public double getFreight() {
            return freight;
        }
    }
}
