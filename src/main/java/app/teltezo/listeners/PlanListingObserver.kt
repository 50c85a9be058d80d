/*
 * Observes Resource updates for TelteZoPlanListingFragment, and kind picks the role. Kind 0 fills
 * the screen title and subscribe button from a SuperPlusGsheetResponse on success. Any other kind
 * follows a payment order through its statuses: it shows or hides the loading dialog, reports
 * errors in a snackbar and opens the payment web view. The isNotHandled/setHandled pair keeps a
 * redelivered result from opening the payment page twice.
 */
package app.teltezo.listeners

import android.net.Uri
import androidx.lifecycle.Observer

import app.util.compose.ComposeBundleHelpers

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.setHandled
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.OmsOrderResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.ui.TelteZoPlanListingFragment

import kotlin.NoWhenBranchMatchedException

class PlanListingObserver(private val fragment: TelteZoPlanListingFragment,private val kind: Int) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (kind) {
            0 -> {
                    // Non-success statuses are ignored here, and null data or a null binding
                    // leaves the views untouched.
                    if (value.status == Resource.Status.SUCCESS) {
                        val data = value.data as SuperPlusGsheetResponse?
                        data?.run {
                            fragment.binding?.tvTitle?.text = choseThePlan
                            fragment.binding?.btnSubscribe?.text = proceedToPayment
                        }
                    }
            }

            else -> {
                // Branches are chosen by the ordinal of the resource status
                when (ComposeBundleHelpers.getStatusOrdinal(value)) {
                    // This branch relies on the declaration order of Resource.Status. Ordinal 0
                    // hides the loader and opens payment at most once per resource.
                    0 -> {
                        fragment.hideLoadingDialog()

                        if (value.isNotHandled()) {
                            val orderResponse = value.data as OmsOrderResponse?
                            val redirectionUrl = orderResponse?.redirectUri ?: ""
                            // The platform flag joins with "?" or "&" depending on whether a query
                            // exists. For example, "/pay" becomes "/pay?aa_app_platform=android"
                            // and "/pay?id=5" becomes "/pay?id=5&aa_app_platform=android". A null
                            // redirect gives "?aa_app_platform=android", and a null bridge opens
                            // nothing.
                            CoreWebViewFragment.webViewModulesBridge?.openForResult(
                                fragment,
                                fragment.activityResultLauncher,
                                "$redirectionUrl${if (Uri.parse(redirectionUrl).query == null) "?" else "&"}aa_app_platform=android",
                                fragment.getString(R.string.ud_title_payment)
                            )

                            // The resource is marked handled even if no bridge was present, so
                            // later deliveries of it skip this block.
                            value.setHandled(true)
                        }
                    }

                    1 -> {
                        // A null message shows an empty snackbar, while analytics receives the raw
                        // nullable message.
                        fragment.showSnackBar(value.message.orEmpty())
                        fragment.hideLoadingDialog()
                        fragment.analytics.trackUnlimitedPassPaymentFailure(value.message)
                    }

                    2 -> {
                        // This branch always shows the connectivity text and ignores the
                        // resource's own message.
                        val message = fragment.getString(R.string.make_sure_you_connected_internet)
                        fragment.showSnackBar(message)
                        fragment.hideLoadingDialog()
                    }

                    3 -> {
                        // Only the other branches hide this dialog again.
                        fragment.showLoadingDialog()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
    }
}
