/*
 * Applies the outcome of home-page requests to HomePageViewModel state, with kind fixed at
 * construction deciding what the argument carries. Kind 0 stores a merge-eligibility Boolean. Kind
 * 1 resets that flag to false on a ClientException and reports the error. Kind 2 replaces the trip
 * planner card with an ERROR item, then logs and tracks the failure. Kinds 3 and above rebuild the
 * wallet summary from the current spotlight page and push it back through
 * updateBrirazoSummaryPage. Every kind returns Unit.
 */
package app.home.callbacks

import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.TripItem
import com.brirazo.libs.models.BriraZoUserStatus

import io.quateza.kmp.core.models.ClientException

/**
 * Callbacks that update [HomePageViewModel] state, selected by [kind].
 */
class HomeViewModelCallback(val viewModel: HomePageViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> { viewModel.mergeEligibilityState.value = (arg as Boolean) }

            1 -> {
                val ex = arg as ClientException
                // Eligibility falls back to false on failure, so an earlier true does not outlive
                // a failed check.
                viewModel.mergeEligibilityState.value = false
                // The exception message fills both message fields, and a null errorBody sends a
                // null code.
                viewModel.analyticsWrapper.trackApiErrors(
                    ex.message, ex.message, ex.errorBody?.code, "homepage",
                    "", "", "Merge Eligibility",
                    "SSO",
                )
            }

            2 -> {
                val ex = arg as ClientException
                // The card is built from the ERROR state alone.
                val errorTripItem = TripItem(
                    State.ERROR,
                )
                viewModel.updateTripPlannerCard(errorTripItem)
                viewModel.logViewModelException("Trip: fetching trip FAILED", ex)
                // The status code is sent as a string, so 500 becomes "500".
                viewModel.analyticsWrapper.trackTripPlannerAPIError(
                    "${ex.httpStatusCode}", ex.message,
                )
            }

            3 -> {
                val user = arg as BriraZoUserStatus?
                val currentWalletSpotlight = viewModel.getWalletSpotlightPage()
                val currentWalletSummary = currentWalletSpotlight?.briraZoSummaryItem
                // With no spotlight page or summary this passes null to the update. The user
                // status is read only when briraZoData exists, and then it must be non-null.
                val updatedWalletSummary = currentWalletSummary?.copy(
                    briraZoData = currentWalletSummary.briraZoData?.copy(
                        walletType = user!!.walletType,
                        loginType = user.loginType,
                        mobileNumber = user.phoneNumber,
                    ),
                )
                viewModel.updateBrirazoSummaryPage(updatedWalletSummary)
            }

            else -> {
                // The argument is ignored beyond its type. The summary and its wallet data are
                // kept.
                @Suppress("UNUSED_VARIABLE") val unused = arg as String?
                val currentWalletSpotlight = viewModel.getWalletSpotlightPage()
                val currentWalletSummary = currentWalletSpotlight?.briraZoSummaryItem
                // A copy() with no arguments yields an equal summary, so the page is posted again
                // unchanged. Null is still passed on when no summary exists.
                val updatedWalletSummary = currentWalletSummary?.copy()
                viewModel.updateBrirazoSummaryPage(updatedWalletSummary)
            }
        }
        return Unit
    }
}
