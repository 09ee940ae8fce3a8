/*
 * Collects fixed web page addresses as public string constants so callers share one copy.
 */
package com.galbetia.app.view;

public class ConstantsUrl {
    public static final String SOMMELIER_URL = "http://wap.vendor.example/app/sommelier";
    // 关于我们界面
    public static final String ABOUT_US_URL = "http://wap.vendor.example/app/AboutUs";
    // 活动激活码页面
    public static final String LIZENGKA = "http://wap.vendor.example/gift/activate";
}
