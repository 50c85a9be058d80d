/*
 * Renders the forgot-password screen: the user types an email, which is checked locally and then
 * sent to the SsoViewModel's forgotPassword when the button is pressed. The model's
 * forgetPasswordPageState drives what is shown: the success or error banner, the button's loading
 * state and the two dialogs. Remembered local state holds the typed email, the focus flag and the
 * deactivated-user dialog flag. A destination-change listener resets the model's forgot-password
 * state whenever navigation moves, and DestinationListenerDisposable removes it when the effect
 * leaves composition or the controller changes.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import io.quateza.kmp.core.extensions.isTrue
import kotlin.math.ceil
import app.phoenix.trace.ComposeHelpers.getArrowBackIcon
import app.phoenix.trace.ComposeHelpers.getBodyTextStyle
import theme.getContentPrimaryColor

/**
 * Forgot password page.
 *
 * Shows an email field and a submit button.
 * A locked or terminated user error opens the [DeactivatedUserDialog].
 */
@Composable
fun ForgotPasswordPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel { SsoViewModel() }
) {
    val strings = LocalSsoStrings.current.forgetPasswordPage
    // collectAsState recomposes the page on every new page state the model emits, so all reads of
    // pageState below always see the latest value.
    val pageState by model.forgetPasswordPageState.collectAsState()

    val emailValue = remember { mutableStateOf(TextFieldValue("")) }
    // Set to true only by the LaunchedEffect below. It is passed as mutable state to
    // DeactivatedUserDialog, so the dialog itself can clear it.
    val userLockedDialog = remember { mutableStateOf(false) }
    // null until the email field has been interacted with
    val emailFocused = remember { mutableStateOf<Boolean?>(null) }

    // Keyed on controller: a new controller disposes the old listener before a fresh one is
    // registered. Because NavController calls a newly added listener at once when a current
    // destination exists, the reset also runs when this page is entered.
    DisposableEffect(controller) {
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            model.resetForgotPasswordState()
        }
        controller.addOnDestinationChangedListener(listener)
        // DisposableEffect must end with a DisposableEffectResult. Its dispose removes this exact
        // listener instance.
        DestinationListenerDisposable(controller, listener)
    }
    // Runs only when errorType changes. Receiving the same locked or terminated error twice in a
    // row therefore neither reopens the dialog nor tracks the pop-up again.
    LaunchedEffect(pageState.errorType) {
        if (pageState.errorType == SsoErrors.USER_TERMINATED || pageState.errorType == SsoErrors.USER_LOCKED) {
            userLockedDialog.value = true
            // A null message is tracked as an empty string.
            SsoAnalytics.trackPopUpError(pageState.errorMessage ?: "")
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("forgot_password_screen_view"),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding().testTag("forgot_password_header_view"),
                title = strings.header,
                startIcon = HeaderView.Action(
                    IconView.Model(
                        icon = getArrowBackIcon(),
                        modifier = Modifier.testTag("forgot_password_header_back_button")
                    ),
                    onClick = { controller.popBackStack() }
                )
            )
        },
        snackbarHost = { SnackbarHost(state) { Snackbar(it) } }
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues).consumeWindowInsets(paddingValues)) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // Message box: error / success
                if (pageState.success.isTrue()) {
                    // Success is checked first, so it hides any error message still held in the
                    // state.
                    4.VerticalSpacer()
                    NotificationView(
                        Modifier.fillMaxWidth(),
                        NotificationView.Style.SUCCESS,
                        text = strings.successHeader
                    )
                    16.VerticalSpacer()
                } else if (!pageState.errorMessage.isNullOrEmpty() && pageState.errorType !in listOf(
                        SsoErrors.USER_TERMINATED,
                        SsoErrors.USER_LOCKED
                    )
                ) {
                    // Locked and terminated errors are left out of the banner because the
                    // deactivated-user dialog presents them instead.
                    4.VerticalSpacer()
                    // When secondsLeft is set, it is rounded up to whole minutes and placed into
                    // the too-many-requests text. For example, 61 gives 61 / 60.0 ≈ 1.02, which
                    // rounds up to 2, so "%d" becomes "2". Without secondsLeft, the model's
                    // message is shown instead.
                    val errorMessage = pageState.secondsLeft
                        ?.let { ceil(it / 60.0).toInt() }
                        ?.let { strings.errorTooManyRequests.replace("%d", "$it") }
                        ?: pageState.errorMessage ?: ""
                    NotificationView(
                        Modifier.fillMaxWidth(),
                        NotificationView.Style.ERROR,
                        text = errorMessage,
                        maxLines = 10
                    )
                    16.VerticalSpacer()
                }

                TextView(
                    text = strings.title,
                    modifier = Modifier.testTag("forgot_password_screen_description_text"),
                    color = getContentPrimaryColor(ThemeRegistry),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = getBodyTextStyle(ThemeRegistry)
                )
                16.VerticalSpacer()

                // Recomputed on every recomposition. The required-field message needs emailFocused
                // to be true, so it never appears before the user types or submits. Any other text
                // that fails isValidEmail gets the invalid-email message.
                var emailError = ""
                if (emailValue.value.text.isEmpty() && emailFocused.value == true) {
                    emailError = strings.fieldRequired
                } else if (!isValidEmail(emailValue.value.text).isTrue()) {
                    emailError = strings.errorInvalidEmail
                }
                // The error is wrapped in a new mutableStateOf on each recomposition, so the field
                // only ever reads the value computed above.
                EmailFieldView(
                    Modifier.fillMaxWidth().testTag("forgot_password_email_field_view").onFocusChanged { },
                    emailValue,
                    {
                        // Marking the field as focused on every edit means that clearing it later
                        // shows the required-field message.
                        emailValue.value = it
                        emailFocused.value = true
                    },
                    mutableStateOf(emailError),
                    label = strings.email,
                    focused = emailFocused.value
                )
                // The submit button below also sets emailFocused to true, so an empty field shows
                // the required message. It sends the raw text to forgotPassword and shows loading
                // while pageState.submitting is set.
                16.VerticalSpacer()

                //Submit button
                ButtonView(
                    strings.submit,
                    Modifier.fillMaxWidth().testTag("forgot_password_submit_button_view"),
                    ButtonView.Style.PRIMARY,
                    isLoading = pageState.submitting,
                    onClick = {
                        emailFocused.value = true
                        model.forgotPassword(emailValue.value.text)
                    }
                )
            }
            // remember is keyed on isNetworkError, so a fresh state is created only when the
            // model's flag changes. If the dialog clears this local copy, it stays closed until
            // that flag changes again.
            NoInternetConnectionDialog(
                remember(pageState.isNetworkError) { mutableStateOf(pageState.isNetworkError) }
            )
            // Gets the email as currently typed, read on each recomposition.
            DeactivatedUserDialog(controller, userLockedDialog, emailValue.value.text)
        }
    }
}
