/*
 * Runs one of three login-screen actions, chosen by kind. The three-argument constructor fixes
 * kind at 0, which validates the email field and then requests a password reset. Kind 1 resets
 * login state, clears the email field and its error flag, and passes true to
 * setDefaultLoginScreen. Any other kind does the same but passes false. Each action logs its own
 * analytics event.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoViewModel

internal class LoginActionHandler(
    private val viewModel: SsoViewModel,
    private val emailErrorState: MutableState<Boolean?>,
    private val emailState: MutableState<TextFieldValue?>,
    private val kind: Int,
) : () -> Unit {
    constructor(
        emailErrorState: MutableState<Boolean?>,
        emailState: MutableState<TextFieldValue?>,
        viewModel: SsoViewModel,
    ) : this(viewModel, emailErrorState, emailState, 0)

    override fun invoke() {
        fun write() {
            viewModel.resetLoginState()
            viewModel.setDefaultLoginScreen(true)
            emailErrorState.value = null
            emailState.value = null
            SsoAnalytics.trackLoginWithMobileNumberCTAClick()
        }

        fun writeState2() {
            viewModel.resetLoginState()
            viewModel.setDefaultLoginScreen(false)
            emailErrorState.value = null
            emailState.value = null
            SsoAnalytics.trackLoginWithEmailCTAClick()
        }

        fun writeState3() {
            // The email state must be non-null here or the !! throws, and the other two actions
            // set it to null.
            val emailText = emailState.value!!.text
            // A null flag is computed from emptiness and validity, but once the flag is true it
            // stays true, because true || anything is true.
            emailErrorState.value =
                (emailErrorState.value ?: emailText.isEmpty()) || !isValidEmail(emailText)
            if (!emailErrorState.value!!) {
                if (emailText.isNotEmpty() && isValidEmail(emailState.value!!.text)) {
                    SsoAnalytics.trackForgetPasswordResetClick()
                    viewModel.forgotPassword(emailText)
                } else {
                    SsoAnalytics.trackForgetPasswordEmailFieldEmpty()
                }
            }
        }

        when (kind) {
            0 -> writeState3()
            1 -> write()
            else -> writeState2()
        }
    }
}
