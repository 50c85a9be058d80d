/*
 * Groups the one-argument callbacks of LandingPageFragmentV2, chosen by `kind`. Kind 0 is a
 * view-model factory that returns a new AvalonViewModel. The remaining kinds receive a String and
 * either navigate through the optional `postBookingBridge` or update the visible-screen argument.
 * A null bridge makes a navigation step do nothing.
 */
package postbooking.ui

import androidx.lifecycle.viewmodel.CreationExtras
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.postbooking.R
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.LandingPageFragmentV2

class LandingPageV2Callbacks(
    private val fragment: LandingPageFragmentV2,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Kind 0 returns the created view model. Every other kind returns Unit.
     */
    override fun invoke(param1: Any?): Any {
        when (kind) {
            0 -> {
                fragment.also { localf ->
                    (param1 as CreationExtras).let { param ->
                        return with(localf) {
                    // Each call builds a new AvalonViewModel from the fragment's `clientManager`.
                    AvalonViewModel(clientManager)
                }
                    }
                }
            }

            1 -> {
                fragment.also { localf ->
                    (param1 as String).let { param ->
                        with(localf) {
                    // When the fragment is detached, `context` is null and no navigation happens.
                    context?.let { context ->
                        LandingPageFragment.postBookingBridge?.navigateToManageOTAPage(
                            context,
                            param
                        )
                    }
                } }
                }
            }

            2 -> {
                fragment.also { localf ->
                    (param1 as String).let { param ->
                        with(localf) {
                    // Like kind 1, this is skipped when there is no context. The String argument
                    // is passed on to the hotel details page.
                    context?.let { context ->
                        LandingPageFragment.postBookingBridge?.navigateToHotelsDetailsPage(
                            context,
                            param
                        )
                    }
                } }
                }
            }

            3 -> {
                fragment.also { localf ->
                    (param1 as String).let { param ->
                        with(localf) {
                    // Unlike the other branches, this one does not skip on a null context. Without
                    // a context the deeplink resource resolves to null and is passed on as null.
                    LandingPageFragment.postBookingBridge?.openFeedBack(
                        this,
                        context?.getString(R.string.mmb_feedback_deeplink),
                        "My Orders"
                    )
                } }
                }
            }

            4 -> {
                fragment.also { localf ->
                    (param1 as String).let { param ->
                        with(localf) {
                    // The argument becomes the first value of the VisibleScreenModel. The other
                    // two labels are fixed.
                    updateVisibleScreenArgument(VisibleScreenModel(param, "My-Orders", "my-orders"))
                } }
                }
            }

            else -> {
                fragment.also { localf ->
                    (param1 as String).let { param ->
                        with(localf) {
                    // `activity` is passed through even when it is null, rather than being checked
                    // as `context` is in kinds 1 and 2.
                    LandingPageFragment.postBookingBridge?.navigateToCheckInPageV2(
                        activity,
                        param
                    )
                } }
                }
            }
        }
        return Unit
    }
}
