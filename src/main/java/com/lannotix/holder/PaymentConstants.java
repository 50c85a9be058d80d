/*
 * Each of the four payment options has a short key and the package name of its external app. The
 * key and package fields pair up by their order.
 */
package com.lannotix.holder;

public class PaymentConstants {
    public static String alipayKey = "alipay";
    public static String weixinKey = "weixin";
    public static String momoKey = "momo";
    public static String gojekKey = "gojek";

    public static String alipayPackage = "com.eg.android.AlipayGphone";
    public static String wechatPackage = "com.tencent.mm";
    public static String momoPackage = "com.mservice.momotransfer";
    public static String gojekPackage = "com.gojek.app";
}
