/*
 * Handles values from one of three sources on the update-details screen. The caseIndex set at
 * construction picks the branch. Index 0 and index 1 take a nullable Resource and ignore null.
 * Otherwise they hide the loading dialog and either navigate onward or show a snackbar. Any other
 * index reads a nullable retry delay and opens the rate-limit screen only when that delay is
 * positive.
 */
package app.dispatch8

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.sso.R
import com.lannotix.ui.sso.UpdateDetailFragment
import com.lannotix.ui.sso.UpdateDetailFragmentDirections

class UpdateDetailObserver(val fragment: UpdateDetailFragment, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                // A value that is not a Resource makes this cast throw, so the source for index 0
                // must deliver a Resource or null.
                val changeUserNameResult = event as Resource<Boolean>?
                if (changeUserNameResult != null) {
                    fragment.hideLoadingDialog()
                    // Only an exact true counts as success. False or null data takes the error
                    // path.
                    if (changeUserNameResult.data == true) {

                        // The dial code text loses a literal "+ " prefix: "+ 12" becomes "12".
                        // With no binding the text is null, and toString() then gives "null".
                        fragment.findNavController().navigate(
                            UpdateDetailFragmentDirections.actionUpdateDetailToVerifyOtp(
                                phoneOtpToEmailUpdate = true,
                                dialingCode = fragment.binding?.editTextDialCode?.text.toString()
                                    .replace("+ ", ""),
                                phoneNumber = fragment.binding?.editTextMobileNumber?.text.toString()
                            )
                        )

                        // The stored status is reset to null only after navigating, so the success
                        // value is not kept for this screen.
                        fragment.viewModel.requestOtpOnPhoneNumberStatusLiveData.value = null

                    } else {
                        // A null or empty message falls back to the generic unknown-error string.
                        val error = changeUserNameResult.message.orEmpty().ifEmpty {
                            fragment.getString(R.string.error_unknown)
                        }
                        fragment.showSnackBar(error)
                    }
                }
            }

            1 -> {
                val changeEmailResult = event as Resource<Boolean>?
                if (changeEmailResult != null) {
                    fragment.hideLoadingDialog()
                    if (changeEmailResult.data == true) {
                        // The activation screen gets the current text of the email field.
                        fragment.findNavController().navigate(
                            UpdateDetailFragmentDirections.actionUpdateDetailFragmentToEmailActivationFragment(
                                fragment.binding?.editTextEmail?.text.toString()
                            )

                        )
                        fragment.viewModel.changeUserNameLiveData.value = null

                    } else {
                        val error = changeEmailResult.message.orEmpty().ifEmpty {
                            fragment.getString(R.string.error_unknown)
                        }
                        fragment.showSnackBar(error)
                    }
                }
            }

            else -> {
                // Every index other than 0 and 1 lands here and expects an Int or null. The dialog
                // hides and the OTP status clears for every value, null included.
                val retryAfterTime = event as Int?
                fragment.hideLoadingDialog()
                fragment.viewModel.requestOtpOnPhoneNumberStatusLiveData.value = null

                // Only a positive delay goes further. A delay of 30 resets the OTP limit state and
                // opens the rate-limit screen with 30. A delay of 0, a negative one or null stops
                // after the cleanup above.
                if (retryAfterTime != null && retryAfterTime > 0) {
                    fragment.viewModel.resetOtpLimitFragmentLiveData()

                    fragment.findNavController().navigate(
                        UpdateDetailFragmentDirections.actionUpdateDetailToOtpRateLimitFragment(
                            retryAfterTime
                        )
                    )
                }
            }
        }
    }
}
