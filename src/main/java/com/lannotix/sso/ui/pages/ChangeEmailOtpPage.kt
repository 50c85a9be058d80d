/*
 * Asks for a code to be sent to the given phone once, when the page first appears, and shows a
 * countdown from countdownSeconds. The entered six-digit code is sent with the new email to
 * verifyOtpAtPhoneNumberEmailUpdate, and the page navigates up when that verification reports
 * success. The resend button replaces the countdown text only at zero; tapping it restarts the
 * countdown and repeats the request. A verification error is shown in place of a request error.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.compontents.PinInputField
import kotlinx.coroutines.delay
import unnamed.ComposeNodeHelper
import typography.titleTextStyle

/**
 * Confirms a new email with a code sent to the user's phone: the code is requested when the page
 * opens and can be requested again once the countdown ends; a verified code goes back.
 */
@Composable
fun ChangeEmailOtpPage(
    controller: NavHostController,
    model: SsoViewModel = viewModel { SsoViewModel() },
    email: String,
    dialingCode: String,
    phoneNumber: String,
    language: String = "en-GB",
    countdownSeconds: Int = 60,
) {
    val strings = LocalSsoStrings.current.changeEmailOtpPage
    val requestState by model.requestPhoneOtpForEmailUpdateState.collectAsState()
    val verifyState by model.verifyOtpAtPhoneForEmailUpdateState.collectAsState()
    // Remembered, so the countdown survives recomposition; it is reset only by the resend button.
    val countdown = remember { mutableStateOf(countdownSeconds) }
    val otp = remember { mutableStateOf("") }

    // Keyed on Unit, so the first request is made once per entry into the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { model.requestPhoneOtpForEmailUpdate(dialingCode, phoneNumber, language) }
    // Each decrement changes the key, which restarts this effect, so it ticks once a second from
    // 60 down to 0 and then stops because the check fails. With countdownSeconds 0 the resend
    // button shows at once.
    LaunchedEffect(countdown.value) {
        if (countdown.value > 0) {
            delay(1000)
            countdown.value--
        }
    }
    // Keyed on the success flag, so navigation happens once when it turns true, not on every new
    // state.
    LaunchedEffect(verifyState?.success) {
        if (verifyState?.success == true) controller.navigateUp()
    }

    Scaffold(modifier = Modifier.fillMaxSize().testTag("change_email_page_view"), topBar = {
        HeaderView(
            modifier = Modifier.statusBarsPadding(),
            startIcon = HeaderView.Action(IconView.Model(icon = ComposeNodeHelper.backIcon()), onClick = { controller.navigateUp() })
        )
    }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxWidth().padding(horizontal = 16.dp)) {
            // A non-empty verification message wins; otherwise setRequestOtpErrorMessage builds
            // the text from the request state, and an empty result shows no notification.
            val error = verifyState?.errorMessage?.takeUnless { it.isEmpty() }
                ?: setRequestOtpErrorMessage(requestState, strings.reachedMaximumOtpRequests, strings.hours, strings.minutes)
            if (error.isNotEmpty()) {
                NotificationView(modifier = Modifier.fillMaxWidth(), style = NotificationView.Style.ERROR, text = error)
                VerticalSpacer(height = 16)
            }
            TextView(text = strings.title, style = DesignTokens.titleTextStyle())
            VerticalSpacer(height = 16)
            // "%d" takes the concealed phone number and "%s" takes the dialing code without its
            // plus, so "+44" becomes "44".
            TextView(
                text = strings.subTitle.replace("%d", getConcealedPhoneNumberString(phoneNumber))
                    .replace("%s", dialingCode.replace("+", ""))
            )
            VerticalSpacer(height = 56)
            // Set only when the pin field reports a complete code, so partial typing never enables
            // submit.
            PinInputField(onPinComplete = { otp.value = it })
            VerticalSpacer(height = 30)
            // Enabled only for exactly six characters and while no verification is in flight,
            // which keeps double taps from sending twice.
            ButtonView(
                text = strings.submitContinue,
                style = ButtonView.Style.PRIMARY,
                enabled = otp.value.length == 6 && verifyState?.submitting != true,
                modifier = Modifier.fillMaxWidth(),
                onClick = { model.verifyOtpAtPhoneNumberEmailUpdate(otp.value, email) }
            )
            VerticalSpacer(height = 16)
            if (countdown.value > 0) {
                TextView(text = strings.getNewOtp.replace("%d", countdown.value.toString()))
            } else {
                // Resetting the countdown first restarts the ticking effect above and hides this
                // button again.
                ButtonView(
                    text = strings.requestNewOtpText,
                    style = ButtonView.Style.SECONDARY,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        countdown.value = countdownSeconds
                        model.requestPhoneOtpForEmailUpdate(dialingCode, phoneNumber, language)
                    }
                )
            }
            // One spinner covers both calls: the code request and the verification.
            if (verifyState?.submitting == true || requestState?.requestingOtp == true) {
                SpinnerLoaderView(style = SpinnerLoaderView.Style.Spinner, size = SpinnerLoaderView.Size.LARGE)
            }
        }
    }
}
