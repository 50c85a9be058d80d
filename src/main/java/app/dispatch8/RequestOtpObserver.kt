/*
 * Handles request-OTP screen events, with kind choosing the handler. Kinds 0 to 2 open a web view
 * for the privacy policy, terms and conditions, or terms of use, each URL picked by the view
 * model's culture code. Kind 3 reacts to API status changes, and any other kind handles an OTP
 * rate limit.
 */
package app.dispatch8

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.R
import com.lannotix.sso.otp.TermsConditionsUtil
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.ui.sso.RequestOtpFragment
import com.lannotix.ui.sso.RequestOtpFragmentDirections

/**
 * The input p is cast to a different type per kind: String, STATUS? or Int?.
 */
class RequestOtpObserver(val fragment: RequestOtpFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            // The title shown in the web view is the observed String itself; only the URL lookup
            // differs between kinds 0, 1 and 2.
            0-> with(fragment) {
                val title = p as String
                findNavController().navigate(
                    RequestOtpFragmentDirections.actionRequestOtpFragmentToWebViewFragment(
                        TermsConditionsUtil.getPrivacyPolicyUrl(viewModel.cultureCode), title)
                )
            }

            1-> with(fragment) {
                val title = p as String
                findNavController().navigate(
                    RequestOtpFragmentDirections.actionRequestOtpFragmentToWebViewFragment(
                        TermsConditionsUtil.getTermsAndConditionsUrl(viewModel.cultureCode), title)
                )
            }

            2-> with(fragment) {
                val title = p as String
                findNavController().navigate(
                    RequestOtpFragmentDirections.actionRequestOtpFragmentToWebViewFragment(
                        TermsConditionsUtil.getTermOfUseUrl(viewModel.cultureCode), title)
                )
            }

            3-> with(fragment) {
                val status = p as STATUS?
                when (status) {
                    // A null status also resets the API status through the view model.
                    null -> {
                        viewModel.resetApiStatus()
                    }

                    STATUS.FAILURE -> {
                        binding?.let { binding ->
                            binding.otpErrorCard.visibility = View.VISIBLE
                            // The error card shows the status message. A blank message, such as ""
                            // or "  ", falls back to the remote unknown-error text.
                            binding.otpErrorMessage.text = if (status.msg.isBlank()) {
                                getRemoteString(R.string.sso_request_otp_text_error_unknown)
                            } else {
                                status.msg
                            }
                        }
                        // Event listeners get the fragment name and failure status. The API status
                        // is reset after the failure is reported.
                        tryRun { fragment.eventCallbacks?.onEvent(ErrorViaEvent(fragment.name, status)) }
                        viewModel.resetApiStatus()
                    }

                    STATUS.SUCCESS -> {
                        navigateToVerifyOtp(false)
                    }

                    STATUS.LOADING -> {
                        fragment.showLoadingDialog()
                    }

                    STATUS.NONE -> {
                        fragment.hideLoadingDialog()
                    }
                }
            }

            else -> with(fragment) {
                // The API status is reset for every value. Only a positive limit resets the limit
                // LiveData and opens the rate-limit screen; null, 0 and negative values do nothing
                // more.
                val rateLimit = p as Int?
                viewModel.resetApiStatus()
                if (rateLimit != null && rateLimit > 0) {
                    viewModel.resetOtpLimitFragmentLiveData()
                    findNavController().navigate(
                        RequestOtpFragmentDirections.actionRequestOtpFragmentToOtpRateLimitFragment(
                            rateLimit
                        )
                    )
                }
            }
        }
    }

}
