package com.galbetia.app.view.config;

/**
 * 常用配置类
 *
 */
public class CommonInfo {

    /**
     * 礼物分享地址
     */
    public static String giftUrl;

    /**
     * 城市信息
     */
    public static String cityInfo;

}
