/*
 * Dispatches review-details actions by integer code. Code 1 goes back and code 0 dismisses the
 * dialog. Any other code submits, which logs an analytics event and asks the bridge to call the
 * consent API.
 */
package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.ui.fragment.ReviewDetailsFragment

class ReviewDetailsActions2(val fragment: ReviewDetailsFragment, val action: Int) : (() -> Unit) {

    override fun invoke() {
        when (action) {
            1 -> {
                fragment.findNavController().popBackStack()
            }

            0 -> {
                fragment.reviewViewModel.onDismissDialog()
            }

            else -> {
                // Nothing is logged or sent unless validateEmptyFields returns true.
                if (fragment.reviewViewModel.validateEmptyFields()) {
                    BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                        "aa_bp_signupdetails",
                        "BriraZo|signupdetails",
                        "submit|lite",
                        "Input personal details page"
                    )
                    BrirazoLiteManager.brirazoLiteSdkBridge?.callConsentAPI()
                }
            }
        }
    }
}
