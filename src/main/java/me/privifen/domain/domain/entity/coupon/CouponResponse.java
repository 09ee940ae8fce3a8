/*
 * Adds a list of CouponBean entries to whatever BaseResponse already carries. Each CouponBean is a
 * mutable holder of six coupon values, filled all at once through its constructor and changeable
 * one at a time through setters. setData stores the list reference it is given and getData returns
 * that same reference, so no copy is made between them.
 */
package me.privifen.domain.domain.entity.coupon;

import java.util.List;

import me.privifen.domain.domain.entity.BaseResponse;

public class CouponResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so a reader that comes first gets null rather than an
     * empty list.
     */
    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }

    public void setData(List<CouponBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a bean can be created without a CouponResponse instance. The six-argument
     * constructor is its only constructor, so a no-argument instance cannot be made.
     */
    public static class CouponBean{

        private String couponId;

        private int couponCut;

        private String couponTitle;

        private String couponData;

        private String couponDisc;

        private int couponStatus;

        /**
         * Assigns each argument directly with no checks, so null strings are stored as they are
         * and couponCut and couponStatus keep any int value, negatives included.
         */
        public CouponBean(String couponId, int couponCut, String couponTitle, String couponData, String couponDisc, int couponStatus) {
            this.couponId = couponId;
            this.couponCut = couponCut;
            this.couponTitle = couponTitle;
            this.couponData = couponData;
            this.couponDisc = couponDisc;
            this.couponStatus = couponStatus;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getCouponCut() {
            return couponCut;
        }

        public void setCouponCut(int couponCut) {
            this.couponCut = couponCut;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getCouponData() {
            return couponData;
        }

        public void setCouponData(String couponData) {
            this.couponData = couponData;
        }

        public String getCouponDisc() {
            return couponDisc;
        }

        public void setCouponDisc(String couponDisc) {
            this.couponDisc = couponDisc;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }
    }
}
