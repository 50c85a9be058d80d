/*
 * Checks PaymentUtils on links: getPaymentAppPackageName maps a link's URL scheme to an app
 * package and gives an empty string for null and for an https link, even one naming a payment app
 * in its path. isURLSchemeValid accepts a payment scheme and rejects an empty string and an intent
 * link.
 */
package com.lannotix.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The web view hands a payment link to the payment app whose URL scheme starts the link. */
class PaymentUtilsTest {

    @Test
    fun aPaymentLinkNamesItsApp() {
        assertEquals("com.eg.android.AlipayGphone", PaymentUtils.getPaymentAppPackageName("alipays://platformapi/startapp?x=1"))
        assertEquals("com.mservice.momotransfer", PaymentUtils.getPaymentAppPackageName("momo://app?action=pay"))
        assertEquals("com.tencent.mm", PaymentUtils.getPaymentAppPackageName("weixin://wap/pay?prepayid=1"))
        assertTrue(PaymentUtils.isURLSchemeValid("gojek://gopay/payment"))
    }

    @Test
    fun otherLinksStayInTheWebView() {
        assertEquals("", PaymentUtils.getPaymentAppPackageName("https://example.test/alipay"))
        assertEquals("", PaymentUtils.getPaymentAppPackageName(null))
        assertFalse(PaymentUtils.isURLSchemeValid(""))
        assertFalse(PaymentUtils.isURLSchemeValid("intent://momo"))
    }
}
