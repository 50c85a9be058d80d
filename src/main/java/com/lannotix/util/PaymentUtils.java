package com.lannotix.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps payment app URL schemes to the Android package that handles them.
 */
public abstract class PaymentUtils {
    /**
     * Builds a new map on every call, so adding entries to the returned map changes nothing for
     * later calls.
     */
    public static HashMap getPaymentAppPackages() {
        HashMap map = new HashMap();
        map.put("alipay", "com.eg.android.AlipayGphone");
        map.put("momo", "com.mservice.momotransfer");
        map.put("gojek", "com.gojek.app");
        map.put("weixin", "com.tencent.mm");
        return map;
    }

    /**
     * Finds the payment app whose URL scheme the given url starts with.
     * NOTE: if new payment apps are added kindly add the details about package and scheme
     * @param url url to match
     * @return package name, or an empty string when no payment app matches
     */
    public static String getPaymentAppPackageName(String url) {
        if (url != null) {
            if (url.length() != 0) {
                // HashMap iteration order is unspecified. If one scheme were a prefix of another,
                // which one matched would be unpredictable; none of the current keys is a prefix
                // of another.
                for (Map.Entry packageMap : (Set<Map.Entry>) getPaymentAppPackages().entrySet()) {
                    if (url.startsWith((String) packageMap.getKey())) {
                        return (String) packageMap.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns true exactly when getPaymentAppPackageName would return a non-empty package. Null
     * and empty urls give false.
     */
    public static boolean isURLSchemeValid(String url) {
        if (url != null) {
            if (url.length() != 0) {
                for (Map.Entry packageMap : (Set<Map.Entry>) getPaymentAppPackages().entrySet()) {
                    if (url.startsWith((String) packageMap.getKey())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
