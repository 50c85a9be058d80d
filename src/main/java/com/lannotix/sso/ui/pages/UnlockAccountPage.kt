/*
 * Shows a page that tells the user where an email went, with the address partly masked, and lets
 * them ask for another email once a countdown has run out. Two remembered states drive the page:
 * `countdown` and `resendKey`. A `LaunchedEffect` keyed on `resendKey` lowers `countdown` by one
 * each second until it reaches zero. While time remains, the link text is bold in the secondary
 * colour and a "(Ns)." suffix follows it. At zero the link takes the link colour, and a click
 * restarts the countdown and calls the view model with the email.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import app.phoenix.trace.ComposeHelpers.getArrowBackIcon
import app.phoenix.trace.ComposeHelpers.getBodyTextStyle
import app.phoenix.trace.ComposeHelpers.getContentPrimaryColor
import app.phoenix.trace.ComposeHelpers.getContentSecondaryColor
import app.phoenix.trace.ComposeHelpers.getInteractiveLinkColor

import app.sso.callbacks.SsoNavigationAction

import app.ui.callbacks.captionTextStyle

import app.util.CommonHelpers

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel

import kotlinx.coroutines.delay

@Composable
fun UnlockAccountPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel { SsoViewModel() },
    email: String,
    countdownSeconds: Int = 59,
) {
    val strings = LocalSsoStrings.current.unlockAccountPage
    val title = strings.title.replace(oldValue = "%s", newValue = getConcealedEmailAddressString(email))
    // Starts at `countdownSeconds`, but `remember` has no key, so a later change to that parameter
    // does not reset a running countdown.
    val countdown = remember { mutableStateOf(value = countdownSeconds) }
    // Read only as an effect key; raising it cancels the running effect and launches a new one.
    val resendKey = remember { mutableStateOf(value = 0) }
    // Counts down once per second; restarts whenever the resend key changes.
    LaunchedEffect(Unit, resendKey.value) {
        // The loop stops at zero and the effect ends; only a new `resendKey` value starts counting
        // again.
        while (countdown.value > 0) {
            delay(timeMillis = 1_000)
            countdown.value = countdown.value.dec()
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = strings.header,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = getArrowBackIcon()),
                    onClick = remember(controller) { SsoNavigationAction(controller = controller, kind = 0) }
                )
            )
        },
        snackbarHost = {
            SnackbarHost(state) { data -> Snackbar(snackbarData = data) }
        }
    ) { paddings ->
        Box(
            modifier = Modifier.padding(paddingValues = paddings),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                24.VerticalSpacer()
                TextView(
                    text = title,
                    style = getBodyTextStyle(ThemeRegistry),
                    color = getContentPrimaryColor(ThemeRegistry),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
                24.VerticalSpacer()
                TextView(
                    text = null,
                    annotatedString = buildAnnotatedString {
                        // For example, with "Didn't get it? %s" and link "Resend", the help text
                        // is "Didn't get it? Resend", so the link spans 15 to 21.
                        val hyperlink = strings.requestAnotherEmail
                        val helpText = strings.didNotReceiveAnyEmail.replace(oldValue = "%s", newValue = hyperlink)
                        val startIndex = helpText.indexOf(string = hyperlink)
                        val endIndex = startIndex + hyperlink.length
                        append(text = helpText)
                        // If the link text is not found, `indexOf` gives -1 and the text is
                        // appended with no link style or annotation.
                        if (startIndex >= 0 && startIndex < helpText.length && endIndex <= helpText.length) {
                            // The tag and the annotation are both the link text itself.
                            addStringAnnotation(tag = hyperlink, annotation = hyperlink, start = startIndex, end = endIndex)
                            val linkStyle = SpanStyle(
                                fontWeight = if (countdown.value == 0) FontWeight.Normal else FontWeight.Bold,
                                color = if (countdown.value == 0) getInteractiveLinkColor(ThemeRegistry) else getContentSecondaryColor(ThemeRegistry),
                            )
                            addStyle(linkStyle, startIndex, endIndex)
                        }
                        if (countdown.value > 0) {
                            val countdownText = "\u0020(${countdown.value}s)."
                            // The builder's current length marks where the suffix starts. A
                            // 21-character help text with 42 seconds left appends " (42s)." and
                            // styles 21 to 28.
                            val hyphenIndex = length
                            append(text = countdownText)
                            val colorStyle = SpanStyle(color = getContentSecondaryColor(ThemeRegistry), fontWeight = FontWeight.Bold)
                            addStyle(colorStyle, hyphenIndex, hyphenIndex + countdownText.length)
                        }
                    },
                    style = captionTextStyle(ThemeRegistry),
                    color = ThemeRegistry.sys.colour.content_secondary.color(),
                    onClick = remember(strings, countdownSeconds, model, email) {
                        { position, _ ->
                            if (countdown.value == 0) {
                                // The key is raised and the countdown reset in the same handler,
                                // so the relaunched effect sees the full value and counts down
                                // again.
                                resendKey.value = resendKey.value.inc()
                                countdown.value = countdownSeconds
                                model.generateResetPassword(email)
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Returns the input unchanged unless `isValidEmail` accepts it. Otherwise it keeps the first
 * character of the local part and everything from '@' on, starring the rest.
 */
fun getConcealedEmailAddressString(email: String): String {
    var result = email
    if (isValidEmail(email = email)) {
        val atIndex = email.indexOf(string = "@")
        // The domain part keeps the '@'.
        val domain = email.substring(startIndex = atIndex)
        val user = email.substring(startIndex = 0, endIndex = atIndex)
        val sb = StringBuilder(user)
        for (index in 1..<atIndex) {
            sb.setCharAt(index, '*')
        }
        // The starred local part and the '@' domain, such as "a****" and "@x.com", are passed to
        // `concatPair`.
        result = CommonHelpers.concatPair(sb.toString(), domain)
    }
    return result
}
