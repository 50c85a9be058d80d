/*
 * Fetches order data for an order key from the router's repository, then opens the detail screen
 * picked by the type string.
 */
package com.lannotix.util

import android.content.Context

import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyRequest

internal suspend fun openMmbDetailCoroutine(context: Context, router: DeepLinkRouter, orderKey: String, type: String) {
    val orderKeyResponse = router.orderKeyRepository.getOrderKey(OrderKeyRequest(orderKey))
    // A type not listed here, such as "train", still costs the fetch but leads to no navigation.
    when (type) {
        "otaflights" -> {
            router.openManageOTAPage(context, orderKeyResponse.detailsPageHref)
        }

        "hotel" -> {
            // Uses the order key from the response, not the key passed in.
            router.openHotelDetails(context, orderKeyResponse.orderKey)
        }

        "beauty" -> {
            // Beauty and shop navigate only when the response carries a details href.
            orderKeyResponse.detailsPageHref?.let {
                router.redirectToBeautyWidget(context, it, "")
            }
        }

        "shop" -> {
            orderKeyResponse.detailsPageHref?.let {
                router.redirectToShopWidget(context, it, "")
            }
        }
    }
}
