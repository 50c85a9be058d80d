/*
 * Implements the wallet SDK's callbacks on top of MainActivity2. It fetches home page parameters
 * through the activity's view model and turns navigation requests into an activity start, a
 * navigation graph action or a call to the deep link router.
 */
package com.lannotix.mobile

import android.content.Context
import android.content.Intent
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.phoenix.extensions.safeNavigate
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.menu.BriraZoCheckoutActivity
import com.lannotix.util.DeepLinkRouter
import com.lannotix.wallet.v3.WalletBridge
import java.io.IOException

/**
 * Bridge between the wallet SDK and the main activity.
 */

class HomePageWalletBridge(private val activity: MainActivity2) : WalletBridge {

    /**
     * Returns home page params for the wallet request.
     */
    @Throws(IOException::class)
    override suspend fun getWalletRequestParam(consumerId: String): HomePageParams {
        // Suspends on the view model call, and any IOException it throws propagates to the wallet
        // SDK.
        return activity.homePageViewModel.getHomePageParams(consumerId = consumerId)
    }

    override fun navigateToCheckoutPage(context: Context) {
        // Does nothing when the context does not resolve to a main activity.
        context.mainActivity()?.let { mainActivity ->
            mainActivity.startActivity(Intent(mainActivity, BriraZoCheckoutActivity::class.java))
        }
    }

    override fun navigateToHomePage(context: Context) {
        // Reaches home through a fixed deep link, so no activity lookup is needed here.
        DeepLinkRouter().route(context, "airasia://homescreen")
    }

    override fun navigateToWalletSettings(context: Context, isBriraZoLinked: Boolean) {
        // If navController is null the navigation is skipped, and the link flag travels as a
        // navigation argument.
        context.mainActivity()?.let { mainActivity ->
            mainActivity.navController?.safeNavigate(
                MainFragmentDirections.actionMainFragmentToWalletSettings(isBriraZoLinked)
            )
        }
    }

    override fun openDeeplink(context: Context, url: String) {
        DeepLinkRouter().route(context, url)
    }
}
