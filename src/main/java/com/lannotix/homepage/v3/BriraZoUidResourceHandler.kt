/*
 * Maps each status of the Brirazo token resource onto the wallet spotlight's Brirazo summary item,
 * or, on success with a token, starts the Brirazo SDK and asks it for the user's status. Error,
 * loading and a missing token copy the current summary item with new spinner and message values
 * and hand the copy to updateBrirazoSummaryPage. The success path runs initSdk, changeShard and
 * the optional clear before getUserStatus, reading preferences from the view model and the country
 * code from the lazily created repository.
 */
package com.lannotix.homepage.v3

import android.app.Application
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.tryRun
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.homepage.R
import com.brirazo.libs.BrirazoLiteManager
import app.home.callbacks.HomeViewModelCallback

internal class BriraZoUidResourceHandler(
    private val viewModel: HomePageViewModel,
    private val repositoryLazy: Lazy<CountriesListingRepository>,
) {
    suspend operator fun invoke(data: Resource<String>) {
        val brirazoManager = BrirazoLiteManager
        when (data.status) {
            Status.ERROR -> {
                val item = viewModel.getWalletSpotlightPage()?.briraZoSummaryItem
                // With no summary item, null is passed on to updateBrirazoSummaryPage.
                val updated = item?.copy(
                    errorMessage = UiText.StringResource(R.string.homepage_big_pay_text_activate_now_or_link),
                    showSpinner = false,
                )
                viewModel.updateBrirazoSummaryPage(updated)
            }

            Status.LOADING -> {
                val item = viewModel.getWalletSpotlightPage()?.briraZoSummaryItem
                // The loading text appears only when hasBalanceData is explicitly false; with
                // true, or with no briraZoData, the message is cleared while the spinner shows.
                val updated = item?.copy(
                    showSpinner = true,
                    errorMessage = if (item.briraZoData?.hasBalanceData == false)
                        UiText.StringResource(R.string.loading) else null,
                )
                viewModel.updateBrirazoSummaryPage(updated)
            }

            Status.SUCCESS -> {
                val uid = data.data
                if (uid == null) {
                    // No uid: stop the spinner of the current item
                    val item = viewModel.getWalletSpotlightPage()?.briraZoSummaryItem
                    val updated = item?.copy(
                        showSpinner = false,
                    )
                    viewModel.updateBrirazoSummaryPage(updated)
                    return
                }
                // Region is the three-letter code for the stored country, or an empty string when
                // the repository returns null; the token carried by the resource is passed as the
                // JWT.
                brirazoManager.initSdk(
                    viewModel.getApplication<Application>(),
                    viewModel.preferenceHelper.languageOrDefault,
                    CoreManager.isProduction(),
                    region = repositoryLazy.value.getCountryCode3C(
                        viewModel.getApplication<Application>(),
                        viewModel.preferenceHelper.countryCode,
                    ) ?: "",
                    jwtToken = uid,
                )
                brirazoManager.changeShard(viewModel.preferenceHelper.briraZoSdkTestingEnv)
                // A hasBalanceData of true skips clear; false, or a missing item or briraZoData
                // (which falls back to false), makes clear run.
                val isDBEmpty =
                    viewModel.getWalletSpotlightPage()?.briraZoSummaryItem?.briraZoData?.hasBalanceData
                        ?: false
                if (!isDBEmpty) {
                    tryRun { BrirazoLiteManager.clear() }
                }
                // The user id comes from SsoManager; each callback builds a new
                // HomeViewModelCallback with its own numeric argument every time it is invoked.
                brirazoManager.getUserStatus(
                    SsoManager.userId,
                    { HomeViewModelCallback(viewModel, 3)(it) },
                    { HomeViewModelCallback(viewModel, 4)(it) },
                )
            }

            // No network and any other status leave the summary item as it is.
            Status.NETWORK_NOT_CONNECTED -> Unit
            else -> {}
        }
    }
}
