/*
 * Routes a value from one review-details field to the matching view model setter, chosen by an
 * integer code fixed at construction. The payload is typed Any and cast in each branch, so the
 * caller must pass the type that branch expects: String for most fields, Boolean for the terms
 * checkbox and Gender for gender. A mismatch throws ClassCastException at invoke time. Code 5
 * instead opens a web view with the string as its target.
 */
package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.R
import com.brirazo.libs.ui.fragment.ReviewDetailsFragment
import com.brirazo.libs.ui.fragment.ReviewDetailsFragmentDirections
import com.brirazo.libs.utils.closeKeyboard
import com.tallevel.litecore.models.Gender

class ReviewDetailsFieldCallback(
    private val fragment: ReviewDetailsFragment,
    private val action: Int
) : (Any) -> Unit {
    /**
     * Code 0 means passport expiry, and any code outside 0 to 8 is treated as the passport number.
     */
    override fun invoke(data: Any) {
        when (action) {

            1 -> {
                fragment.reviewViewModel.onEmailChange(data as String)
            }

            2 -> {
                fragment.reviewViewModel.onAcceptTermsAndPoliciesChange(data as Boolean)
            }

            3 -> {
                fragment.reviewViewModel.onIcChange(data as String)
            }

            4 -> {
                fragment.reviewViewModel.onGenderChange(data as Gender)
            }

            5 -> {
                // The title is null when the fragment has no context.
                fragment.findNavController()
                    .navigate(
                        ReviewDetailsFragmentDirections.actionReviewFragmentToWebViewFragment(
                            data as String,
                            false,
                            fragment.context?.getString(R.string.brirazo_legal)
                        )
                    )
            }

            6 -> {
                fragment.reviewViewModel.onNameChange(data as String)
            }

            7 -> {
                fragment.reviewViewModel.onDobChange(data as String)
            }

            8 -> {
                // The keyboard is hidden before the nationality update, and only while the
                // fragment is attached to an activity.
                fragment.activity?.let { it.closeKeyboard() }
                fragment.reviewViewModel.onNationalityChange(data as String)
            }

            0 -> {
                fragment.reviewViewModel.onPassportExpiryChange(data as String)
            }

            else -> {
                fragment.reviewViewModel.onPassportChange(data as String)
            }
        }
    }
}
