/*
 * Plain holder for five View.OnClickListener callbacks and three String values, each exposed by a
 * getter and setter pair with no checks or conversion.
 */
package me.privifen.domain.domain;

import android.view.View;

public class IndexFunctionInfoItem {

    /**
     * Each listener is stored as passed, so a getter returns null until its setter has run and
     * then returns that same listener object.
     */
    private View.OnClickListener actionMyAccount;
    private View.OnClickListener actionOrders;
    private View.OnClickListener actionSeeDetails;
    private View.OnClickListener actionMoney;
    private View.OnClickListener actionSales;

    /**
     * Counts and money are held as strings, so any parsing or formatting is done by whoever sets
     * or reads them.
     */
    private String orderNumbder;
    private String salesNumber;
    private String money;

    public View.OnClickListener getActionMoney() {
        return actionMoney;
    }

    public void setActionMoney(View.OnClickListener actionMoney) {
        this.actionMoney = actionMoney;
    }

    public View.OnClickListener getActionMyAccount() {
        return actionMyAccount;
    }

    public void setActionMyAccount(View.OnClickListener actionMyAccount) {
        this.actionMyAccount = actionMyAccount;
    }

    public View.OnClickListener getActionOrders() {
        return actionOrders;
    }

    public void setActionOrders(View.OnClickListener actionOrders) {
        this.actionOrders = actionOrders;
    }

    public View.OnClickListener getActionSales() {
        return actionSales;
    }

    public void setActionSales(View.OnClickListener actionSales) {
        this.actionSales = actionSales;
    }

    public View.OnClickListener getActionSeeDetails() {
        return actionSeeDetails;
    }

    public void setActionSeeDetails(View.OnClickListener actionSeeDetails) {
        this.actionSeeDetails = actionSeeDetails;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNumbder() {
        return orderNumbder;
    }

    public void setOrderNumbder(String orderNumbder) {
        this.orderNumbder = orderNumbder;
    }

    public String getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }
}
