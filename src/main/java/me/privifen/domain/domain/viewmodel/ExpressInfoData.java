/*
 * Mutable holder for four strings (orderStatue, expressCom, orderCode, phoneNum) plus a list of
 * ExpressInfoDetail entries. The constructor and setInfoDetailList store the list reference they
 * are given, and getInfoDetailList returns that same reference. As a result, later changes to the
 * caller's list show through this object. No input is validated or copied.
 */
package me.privifen.domain.domain.viewmodel;

import java.util.List;

public class ExpressInfoData {

    private String orderStatue;

    private String expressCom;

    private String orderCode;

    private String phoneNum;

    private List<ExpressInfoDetail> infoDetailList;


    /**
     * Every field has to be supplied up front because there is no no-argument constructor. Null
     * arguments are stored as they are.
     */
    public ExpressInfoData(String orderStatue, String expressCom, String orderCode, String phoneNum, List<ExpressInfoDetail> infoDetailList) {
        this.orderStatue = orderStatue;
        this.expressCom = expressCom;
        this.orderCode = orderCode;
        this.phoneNum = phoneNum;
        this.infoDetailList = infoDetailList;
    }

    public String getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(String orderStatue) {
        this.orderStatue = orderStatue;
    }

    public String getExpressCom() {
        return expressCom;
    }

    public void setExpressCom(String expressCom) {
        this.expressCom = expressCom;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public List<ExpressInfoDetail> getInfoDetailList() {
        return infoDetailList;
    }

    public void setInfoDetailList(List<ExpressInfoDetail> infoDetailList) {
        this.infoDetailList = infoDetailList;
    }
}
