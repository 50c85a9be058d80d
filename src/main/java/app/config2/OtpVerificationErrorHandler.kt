/*
 * Applies the result of a phone OTP verification to the view model's state flow, serving as the
 * success handler for kind 0 and the failure handler otherwise. Success marks the state successful
 * and clears submitting. Failure also clears submitting, then either flags a network error or
 * records the server's error message and type.
 */
package app.config2

import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.VerificationByPhoneResponse
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.VerifyOtpState
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.flow.update

class OtpVerificationErrorHandler(
    private val viewModel: SsoViewModel,
    /** 0=onSuccess, 1=onFailure. */
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // onSuccess
                (value as VerificationByPhoneResponse).mobileOtpAuthToken
                // Because copy is called through a safe call, a null state stays null and no new
                // state is created.
                viewModel._verifyOtpAtPhoneForEmailUpdateState.update { current: VerifyOtpState? ->
                    current?.copy(success = true, submitting = false)
                }
            }

            else -> { // onFailure
                val ex = value as ClientException
                // Network errors only set the flag, so errorMessage and errorType keep their
                // previous values.
                if (viewModel.isNetworkError(ex)) {
                    viewModel._verifyOtpAtPhoneForEmailUpdateState.update { current: VerifyOtpState? ->
                        current?.copy(submitting = false, isNetworkError = true)
                    }
                } else {
                    // The message prefers the error body's message and falls back to the
                    // exception's own message. The type stays null when the body or its code is
                    // missing, e.g. a body with no code gives a null errorType.
                    viewModel._verifyOtpAtPhoneForEmailUpdateState.update { current: VerifyOtpState? ->
                        current?.copy(
                            errorMessage = ex.errorBody?.message ?: ex.message,
                            errorType = ex.errorBody?.code?.let { SsoErrors.from(it) },
                            submitting = false,
                            isNetworkError = false,
                        )
                    }
                }
            }
        }
    }
}
