/*
 * Declares the navigation actions and request-parameter lookup that wallet code calls through this
 * interface; each navigation method takes the Context to navigate from.
 */
package com.lannotix.wallet.v3

import android.content.Context

import com.lannotix.homepage.model.HomePageParams

import java.io.IOException

interface WalletBridge {
    fun navigateToHomePage(context: Context)
    fun navigateToCheckoutPage(context: Context)
    fun openDeeplink(context: Context, url: String)
    fun navigateToWalletSettings(context: Context, isBriraZoLinked: Boolean)

    /**
     * Suspends, so it must be called from a coroutine; it may throw IOException and its result is
     * nullable, so callers must handle null.
     */
    @Throws(IOException::class)
    suspend fun getWalletRequestParam(consumerId: String): HomePageParams?
}
