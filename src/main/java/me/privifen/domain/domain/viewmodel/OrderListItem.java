/*
 * Groups a list of OrderDetail entries with an order name, an int status, and int totals for count
 * and cost. All five values come in through the constructor and can each be replaced later through
 * a setter.
 */
package me.privifen.domain.domain.viewmodel;

import java.util.List;

public class OrderListItem {

    private List<OrderDetail> orderDetailList;

    //订单名字
    private String orderName;

    //订单状态
    private int orderStatue;

    /**
     * totalNum and totalCost are stored as passed and never derived from orderDetailList. For
     * example, with two details whose orderNum values are 1 and 2, totalNum reads 3 only if the
     * caller passed 3.
     */
    private int totalNum ;

    private int totalCost;


    public OrderListItem(List<OrderDetail> orderDetailList, String orderName, int orderStatue, int totalNum, int totalCost) {
        this.orderDetailList = orderDetailList;
        this.orderName = orderName;
        this.orderStatue = orderStatue;
        this.totalNum = totalNum;
        this.totalCost = totalCost;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }
}
