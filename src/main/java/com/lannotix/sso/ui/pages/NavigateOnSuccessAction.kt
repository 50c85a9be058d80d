/*
 * Suspendable action that checks the observed OTP request state and, only on success, navigates to
 * the change-phone OTP page with a verify-account dialog, then resets the model's email OTP state.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUpdatedInfo

internal class NavigateOnSuccessAction(
    private val navController: NavHostController,
    private val body: OTPGenerateRequestBody?,
    private val model: SsoViewModel,
    private val stateHolder: State<RequestOtpState?>,
) {
    public suspend operator fun invoke() {
        val currentStateHolder: State<RequestOtpState?> = stateHolder
        val state: RequestOtpState? = currentStateHolder.value
        // A null state and a false success flag are handled alike: nothing happens.
        if (state?.success == true) {
            val builtRoute: String =
                SsoPages.ChangePhoneOtpPage.withUpdatedInfo(
                    body?.email,
                    null,
                    null,
                    VerifyOtpScreen.VerifyAccountDialog,
                )
            navController.navigate(builtRoute)
            // The reset runs only after the navigate call has been issued.
            model.resetEmailOtpForPhoneUpdateState()
        }
    }
}
