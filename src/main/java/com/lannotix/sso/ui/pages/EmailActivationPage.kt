/*
 * Renders the screen shown after an activation email is sent: a result notification, the address
 * the email went to, a button that hands the credentials and navigation on to a deferred action,
 * and a resend link gated by a per-second countdown. Two remembered states drive the page:
 * countdown, which a coroutine loop decrements, and resendTrigger, whose change restarts that
 * loop. Tapping the link once countdown is zero resets countdown, bumps the trigger and asks the
 * view model for a new email. The view model's emailActivationState then decides whether the
 * notification appears and in which style.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.action.DeferredAction
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.SsoHelper
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.sso_email_activation_go_to_inbox
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import unnamed.ComposeNodeHelper.backIcon
import theme.bodyTextStyle
import theme.contentLink
import theme.contentPrimary
import theme.contentSecondary
import typography.heading3TextStyle

/**
 * Email activation page.
 *
 * Shows the address the activation link was sent to, a button titled with the user's
 * mail provider (or the login label) and a "Request another email" link that is only
 * active once the countdown has reached zero.
 *
 * @param fromRegister Shows the "email sent" notification even without an activation result.
 * @param countdownSeconds Seconds before "Request another email" becomes active.
 *   Default 59.
 */
@Composable
fun EmailActivationPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
    fromRegister: Boolean = false,
    // Credentials handed on by the Go to Inbox / login button.
    username: String,
    password: String,
    countdownSeconds: Int = 59,
) {
    // Page texts and navigation callbacks come from composition locals supplied by an enclosing
    // composable, not from parameters.
    val emailActivationPageRef = LocalSsoStrings.current.emailActivationPage
    val navigation = LocalSsoNavigation.current

    // countdownSeconds only seeds the first value, because remember has no key; a later change to
    // the argument does not reset a running countdown. A value of 0 makes the resend link active
    // at once.
    var countdown by remember { mutableStateOf(countdownSeconds) }
    // The trigger's value is never shown; it only serves as a key of the ticker effect below, so
    // incrementing it starts a fresh ticker.
    var resendTrigger by remember { mutableStateOf(0) }

    // Each new state published by the view model recomposes the page, which refreshes the
    // notification block.
    val emailActivationState by viewModel.emailActivationState.collectAsState()

    // Track the page view once on entry.
    LaunchedEffect(Unit) {
        // With a Unit key these calls run once each time the page enters composition, not on every
        // recomposition.
        SsoAnalytics.trackEmailActivationPageView()
        SsoAnalytics.trackSignUpActivateAccount()
        navigation.onScreenViewed("activate-account")
    }

    // Countdown ticker. Re-arms whenever resendTrigger changes.
    LaunchedEffect(Unit, resendTrigger) {
        // The loop rereads countdown on each pass, so with the default 59 it ends after 59
        // one-second ticks and the coroutine finishes. A finished effect never runs again by
        // itself, which is why a resend must change resendTrigger. Leaving the page cancels the
        // effect mid-delay.
        while (countdown > 0) {
            delay(1_000)
            countdown -= 1
        }
    }

    // The header's back action pops one entry off the given controller's back stack.
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("email_activation_screen_view"),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = backIcon()),
                    onClick = { controller.popBackStack() },
                ),
                elevation = 0.dp,
            )
        },
        snackbarHost = { SnackbarHost(state, snackbar = { data -> Snackbar(data) }) },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .consumeWindowInsets(padding),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Example: with no view-model result yet and fromRegister true, success becomes
                // true and the emailSent text shows in SUCCESS style. A view-model result of false
                // gives the view-model message, or empty text when that message is null.
                if (emailActivationState.success != null || fromRegister) {
                    val success = emailActivationState.success ?: fromRegister
                    val notificationMessageRef =
                        if (success) emailActivationPageRef.emailSent else emailActivationState.message.orEmpty()
                    // The style follows only the view-model result, so success == false shows
                    // ERROR with the view-model message even when fromRegister is set.
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = if (emailActivationState.success == false) NotificationView.Style.ERROR else NotificationView.Style.SUCCESS,
                        text = notificationMessageRef,
                        maxLines = 10,
                    )
                    8.VerticalSpacer()
                }

                TextView(
                    text = emailActivationPageRef.oneMoreStep,
                    style = ThemeRegistry.bodyTextStyle,
                    color = ThemeRegistry.contentPrimary,
                )
                4.VerticalSpacer()
                TextView(
                    text = emailActivationPageRef.activateYourAccount,
                    style = ThemeRegistry.heading3TextStyle,
                    color = ThemeRegistry.contentPrimary,
                )
                16.VerticalSpacer()
                TextView(
                    text = emailActivationPageRef.activationLinkSent,
                    style = ThemeRegistry.bodyTextStyle,
                    color = ThemeRegistry.contentSecondary,
                )
                // The same username string is what SsoHelper inspects for the button label and
                // what a resend passes to generateActivationEmail.
                TextView(
                    modifier = Modifier.testTag("email_activation_text"),
                    text = username,
                    style = ThemeRegistry.bodyTextStyle,
                    color = ThemeRegistry.contentPrimary,
                )

                56.VerticalSpacer()

                ButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .testTag("email_activation_go_to_inbox"),
                    text = if (SsoHelper.isEmailOpenedInAppBrowser(username)) {
                        // This is a literal text replacement rather than format-string handling:
                        // every "%s" in the resource is swapped for the provider name returned by
                        // SsoHelper.getEmailName.
                        stringResource(Res.string.sso_email_activation_go_to_inbox).replace(
                            oldValue = "%s",
                            newValue = SsoHelper.getEmailName(username)
                        )
                    } else {
                        // Used when SsoHelper does not report the address as one to open in the
                        // in-app browser.
                        emailActivationPageRef.login
                    },
                    onClick = {
                        // Kind 2 opens the mail provider's inbox, then the login page.
                        DeferredAction(
                            first = username,
                            second = navigation,
                            third = password,
                            fourth = controller,
                            kind = 2,
                        )()
                    }
                )

                16.VerticalSpacer()
                TextView(
                    text = null,
                    annotatedString = buildAnnotatedString {
                        // The hint is built by placing the link text into the "%s" slot of the
                        // didNotReceiveAnyEmail template.
                        val requestAnotherEmail = emailActivationPageRef.requestAnotherEmail
                        val hint = emailActivationPageRef.didNotReceiveAnyEmail.replace(
                            oldValue = "%s",
                            newValue = requestAnotherEmail
                        )
                        append(hint)
                        // Example: a template "No email? %s" with link text "Resend" gives hint
                        // "No email? Resend", start 10 and end 16, which equals hint.length and
                        // passes the check. If the template has no "%s", indexOf returns -1, so
                        // the guard skips both the annotation and the styling. indexOf finds the
                        // first match, so if the link text already appears earlier in the
                        // template, that earlier span is the one styled.
                        val start = hint.indexOf(requestAnotherEmail)
                        val end = requestAnotherEmail.length + start
                        if (start >= 0 && start < hint.length && end <= hint.length) {
                            // Both the tag and the item are the link text; the onClick handler
                            // below ignores both arguments and checks only countdown.
                            addStringAnnotation(requestAnotherEmail, requestAnotherEmail, start, end)
                            // While counting down, the link keeps the secondary colour in bold; at
                            // zero it switches to the link colour with normal weight, signalling
                            // that it is active.
                            addStyle(
                                SpanStyle(
                                    color = if (countdown == 0) ThemeRegistry.contentLink else ThemeRegistry.contentSecondary,
                                    fontWeight = if (countdown == 0) FontWeight.Normal else FontWeight.Bold,
                                ),
                                start,
                                end,
                            )
                        }
                        // Example: with countdown 42, " (42s)." is appended after the hint.
                        // countdownStart is the builder's length before the append, so the bold
                        // secondary style covers exactly that suffix.
                        if (countdown > 0) {
                            val countdownText = " (${countdown}s)."
                            val countdownStart = length
                            append(countdownText)
                            addStyle(
                                SpanStyle(
                                    color = ThemeRegistry.contentSecondary,
                                    fontWeight = FontWeight.Bold,
                                ),
                                countdownStart,
                                countdownText.length + countdownStart,
                            )
                        }
                    },
                    onClick = { _, _ ->
                        if (countdown == 0) {
                            // countdown must be reset before the trigger changes, so that the
                            // relaunched effect sees a positive value; with countdown still 0 the
                            // new loop would exit at once. The countdown == 0 guard makes taps
                            // during the countdown do nothing, so only one request can be sent per
                            // countdown.
                            countdown = countdownSeconds
                            // Changing this key launches a new ticker coroutine, since the
                            // previous one ended when the count reached zero.
                            resendTrigger++
                            viewModel.generateActivationEmail(username)
                        }
                    },
                )
            }
        }
    }
}
