/*
 * Handles an add-on link delivered as a nullable String. The loading dialog is hidden, then the
 * link is either opened for the given source or rejected with a tracked analytics event and an
 * error. Every kind runs these same steps, so kind does not change the outcome.
 */
package app.checkin.handlers

import android.webkit.URLUtil
import com.lannotix.core.utils.getRemoteString
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2

class DeepLinkCallback(
    private val fragment: CheckInFragmentV2,
    private val source: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val url = value as String?
        when (kind) {
            0 -> {
                with(CheckInFragmentV2) {
                    // The hide step runs first in every case, so the loading dialog does not stay
                    // up behind the error or the opened link.
                    fragment.hideLoadingDialog()
                    // URLUtil.isValidUrl returns false for a null or empty string, so the url!!
                    // below only runs on a non-null value.
                    if (!URLUtil.isValidUrl(url)) {
                        MyOrdersAnalyticsManager.trackAvalonInvalidAddOnLink()
                        fragment.showError(
                            errorMessage = fragment.getRemoteString(R.string.postbooking_error_addons_deeplink),
                            errorCode = "MPDPL001"
                        )
                    } else {
                        // openAddOnLink can resolve through the companion object brought in by
                        // with. It receives the fragment, the checked URL and the source this
                        // callback was built with.
                        openAddOnLink(fragment, url!!, source)
                    }
                }
            }
            1 -> {
                with(CheckInFragmentV2) {
                    fragment.hideLoadingDialog()
                    if (!URLUtil.isValidUrl(url)) {
                        MyOrdersAnalyticsManager.trackAvalonInvalidAddOnLink()
                        fragment.showError(
                            errorMessage = fragment.getRemoteString(R.string.postbooking_error_addons_deeplink),
                            errorCode = "MPDPL001"
                        )
                    } else {
                        openAddOnLink(fragment, url!!, source)
                    }
                }
            }
            else -> {
                with(CheckInFragmentV2) {
                    fragment.hideLoadingDialog()
                    if (!URLUtil.isValidUrl(url)) {
                        MyOrdersAnalyticsManager.trackAvalonInvalidAddOnLink()
                        fragment.showError(
                            errorMessage = fragment.getRemoteString(R.string.postbooking_error_addons_deeplink),
                            errorCode = "MPDPL001"
                        )
                    } else {
                        openAddOnLink(fragment, url!!, source)
                    }
                }
            }
        }
    }
}
