package app.dispatch8

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.sso.R
import com.lannotix.ui.sso.UpdateDetailFragment
import com.lannotix.ui.sso.UpdateDetailFragmentDirections

/**
 * Dispatches on caseIndex, and each case casts the event to its own type. Cases 0 and 1 expect a
 * nullable Resource<Boolean>, and any other index expects a nullable Int retry time.
 */
class UpdateDetailObserver(val fragment: UpdateDetailFragment, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val b = fragment
        when (caseIndex) {
            0 -> {
                // A null event is skipped entirely, and the loading dialog stays as it is.
                val hasChangeUserNameLiveData = event as Resource<Boolean>?
                if (hasChangeUserNameLiveData != null) {
                    b.hideLoadingDialog()
                    if (hasChangeUserNameLiveData.data == true) {

                        // The dial code field's "+ " prefix is stripped, so "+ 60" is passed on as
                        // "60".
                        b.findNavController().navigate(
                            UpdateDetailFragmentDirections.actionUpdateDetailToVerifyOtp(
                                phoneOtpToEmailUpdate = true,
                                dialingCode = b.binding?.editTextDialCode?.text.toString()
                                    .replace("+ ", ""),
                                phoneNumber = b.binding?.editTextMobileNumber?.text.toString()
                            )
                        )

                        b.viewModel.requestOtpOnPhoneNumberStatusLiveData.value = null

                    } else {
                        // An empty server message falls back to the generic unknown-error string.
                        val error = hasChangeUserNameLiveData.message.orEmpty().ifEmpty {
                            b.getString(R.string.error_unknown)
                        }
                        b.showSnackBar(error)
                    }
                }
            }

            1 -> {
                val hasChangeEmailSuccess = event as Resource<Boolean>?
                if (hasChangeEmailSuccess != null) {
                    b.hideLoadingDialog()
                    if (hasChangeEmailSuccess.data == true) {
                        b.findNavController().navigate(
                            UpdateDetailFragmentDirections.actionUpdateDetailFragmentToEmailActivationFragment(
                                b.binding?.editTextEmail?.text.toString()
                            )

                        )
                        b.viewModel.changeUserNameLiveData.value = null

                    } else {
                        val error = hasChangeEmailSuccess.message.orEmpty().ifEmpty {
                            b.getString(R.string.error_unknown)
                        }
                        b.showSnackBar(error)
                    }
                }
            }

            else -> {
                val retryAfterTime = event as Int?
                b.hideLoadingDialog()
                // This is cleared before the retry check, so it happens even when retryAfterTime
                // is null or 0.
                b.viewModel.requestOtpOnPhoneNumberStatusLiveData.value = null

                // Only a positive retry time opens the rate-limit screen. Null or 0 just dismisses
                // loading.
                if (retryAfterTime != null && retryAfterTime > 0) {
                    b.viewModel.resetOtpLimitFragmentLiveData()

                    b.findNavController().navigate(
                        UpdateDetailFragmentDirections.actionUpdateDetailToOtpRateLimitFragment(
                            retryAfterTime
                        )
                    )
                }
            }
        }
    }
}
