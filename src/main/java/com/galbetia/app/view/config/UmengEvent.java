/*
 * Holds the string event names used to tag user actions, grouped into account, withdrawal, sales,
 * order list and bill screens.
 */
package com.galbetia.app.view.config;

/**
 * Holds only constants. Field names and values do not always match (SALES_DAY_PICK_DATE is
 * "sales_pick_date"), so go by the value.
 */
public class UmengEvent {
    //用户登陆
    public static final String USER_LOGIN  = "user_login";
    //用户修改密码
    public static final String USER_CHANGE_PSD  = "user_change_psd";
    //用户退出
    public static final String USER_LOGOUT = "user_logout";

    //入口页
    public static final String WITHDRAW_ENTRY = "withdraw_entry";
    //填写提现用户名
    public static final String WITHDRAW_ACCOUNT = "withdraw_account";
    //发起提现请求
    public static final String WITHDRAW_ACTION = "withdraw_action";

    //营业额的页面
    public static final String SALES_ALL_LIST = "sales_all_list";
    //当日营业页面
    public static final String SALES_DAY_LIST = "sales_day_list";
    //每日选择日期
    public static final String SALES_DAY_PICK_DATE = "sales_pick_date";
    //单日营业详情页
    public static final String SALES_DETAIL = "sales_detail";

    //订单列表
    public static final String ORDER_LIST = "oder_list";

    //我的账单页面
    public static final String MY_BILL_LIST = "mybill_list";


}
