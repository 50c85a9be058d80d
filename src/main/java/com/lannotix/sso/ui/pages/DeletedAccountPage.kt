/*
 * Shows a full-screen confirmation once account deletion is done. It displays an illustration, a
 * heading, a secondary line with the user's name filled in, and a button that passes control back
 * to the host. Strings and navigation come from composition locals, so both must be provided
 * higher in the tree. A single analytics view event, tagged with the login method, is sent when
 * the page enters composition.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import textstyles.heading3TextStyle

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.delete_account_without_credit

/** Shown after the account deletion step completes. */
@Composable
fun DeletedAccountPage(name: String = "", method: LoginMethod? = null) {
    val strings = LocalSsoStrings.current.deleteAccountPage
    val nav = LocalSsoNavigation.current
    // Every literal "%s" is replaced with the name, so a name of "A" turns "Bye, %s" into "Bye,
    // A".
    val secondaryText = strings.secondaryText.replace("%s", name)

    // Because the key is Unit, this runs once each time the page enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        // A null login method is reported as an empty string instead of being skipped.
        SsoAnalytics.trackAccountDeletionShredderView(method?.name ?: "")
    }

    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // fillMaxSize with Center arrangement centres the content vertically when it fits, and
            // verticalScroll lets it scroll on short screens.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The fixed size keeps the illustration's proportions whatever the screen width.
                ImageView(
                    modifier = Modifier.width(181.dp).height(145.dp),
                    drawableRes = Res.drawable.delete_account_without_credit,
                )
                8.VerticalSpacer()
                TextView(
                    text = strings.primaryText,
                    textAlign = TextAlign.Center,
                    style = ThemeRegistry.heading3TextStyle(),
                )
                4.VerticalSpacer()
                TextView(
                    text = secondaryText,
                    textAlign = TextAlign.Center,
                    style = ThemeRegistry.sys.typescale.sub_body_text.textStyle(),
                )
                16.VerticalSpacer()
                // The tap only delegates to the host, and this page does no navigation of its own.
                ButtonView(text = strings.backToLogin, style = ButtonView.Style.SECONDARY_SMALL, onClick = {
                    navigateToLogin(nav)
                })
            }
        }
    }
}

// Login is the host's to open: the back-to-login callback.
private fun navigateToLogin(navigation: SsoNavigation) {
    // The callback is nullable, so if the host never sets it, tapping the button does nothing.
    navigation.onBackToLoginClicked?.invoke()
}
