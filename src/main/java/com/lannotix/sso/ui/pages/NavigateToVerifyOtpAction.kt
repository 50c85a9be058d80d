/*
 * Suspendable action that navigates to the OTP verification page once a mobile phone is present in
 * the request state, then resets the model's request state. A shared loading flag guards against
 * navigating twice.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withVerifyOtp

internal class NavigateToVerifyOtpAction(
    private val navController: NavHostController,
    private val body: OTPGenerateRequestBody?,
    private val screen: VerifyOtpScreen,
    private val platform: SocialPlatform?,
    private val model: SsoViewModel,
    private val stateHolder: State<RequestOtpState>,
    private val loadingState: MutableState<Boolean>,
) {
    public suspend operator fun invoke() {
        val currentStateHolder: State<RequestOtpState> = stateHolder
        // Both a phone number and an idle loading flag are required. Setting the flag to true
        // before navigating blocks any later run, because this class never sets it back to false.
        if (currentStateHolder.value.mobilePhone != null && !loadingState.value) {
            loadingState.value = true
            val builtRoute: String =
                SsoPages.VerifyOtp.withVerifyOtp(body, screen, platform?.name)
            navController.navigate(builtRoute)
            model.resetRequestState()
        }
    }
}
