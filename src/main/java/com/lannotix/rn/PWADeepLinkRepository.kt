/*
 * Wraps the deep-link service call, deriving the page header from the request and adding the
 * channel hash and JSON content type.
 */
package com.lannotix.rn

import com.lannotix.rn.models.PWADeepLinkRequestModel

import java.util.HashMap

class PWADeepLinkRepository (
    private val pwaDeepLinkService: PWADeepLinkService,
) {
    suspend fun getPWADeepLinkURL(
        channelHash : String?, pwaDeepLinkRequestModel: PWADeepLinkRequestModel
    ): PWADeepLinkResponse {
        // A null or empty page becomes "SELECT", while "snap_select" passes through unchanged.
        val page:String = if (!pwaDeepLinkRequestModel.page.isNullOrEmpty()) {
            pwaDeepLinkRequestModel.page.toString()
        } else {
            "SELECT"
        }
        if (!pwaDeepLinkRequestModel.page.isNullOrEmpty() && "snap_select" == pwaDeepLinkRequestModel.page) {
            // For snap_select the login flag on params is forced true, changing the caller's
            // request object. A null params object is left untouched.
            pwaDeepLinkRequestModel.params?.isLogin = true
        }
        val headers = HashMap<String, String>().apply {
            put("Content-Type", "application/json")
            // A null channel hash is sent as an empty header value.
            put("channel_hash", channelHash ?: "")
            put("page",page)
        }
        // Call API
        return pwaDeepLinkService.getPWADeepLinkUrl(pwaDeepLinkRequestModel,headers)
    }
}
