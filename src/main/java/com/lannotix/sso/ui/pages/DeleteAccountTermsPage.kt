/*
 * Shows the account-deletion terms as a web page under a header with a back arrow, plus a continue
 * button that opens one of two deletion sheets. The terms URL is built from a localized template
 * and the locale. Two saveable boolean states decide which sheet is requested. The button sets one
 * of them, and each state object is passed whole into its sheet composable.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.LocalSsoStrings
import app.phoenix.trace.ComposeHelpers

@Composable
fun DeleteAccountTermsPage(
    controller: NavHostController = rememberNavController(),
    locale: String = "en-GB",
    method: LoginMethod? = null
) {
    // The template, header and button text come from the composition local, so they follow
    // whatever strings provider is above this page.
    val deleteAccountStrings = LocalSsoStrings.current.deleteAccountTermsPage

    // rememberSaveable keeps these flags across configuration changes, so a sheet the user opened
    // is requested again after the screen is recreated.
    val showSocialSheet = rememberSaveable { mutableStateOf(false) }
    val showEnterPasswordSheet = rememberSaveable { mutableStateOf(false) }

    // A locale such as "en-GB" becomes the path segment "en/gb"
    val deleteAcTermsUrl = deleteAccountStrings.url.replace("%s", locale.replace("-", "/").lowercase())

    // The Unit key runs this once each time the page enters composition, not on recompositions, so
    // the view is tracked once per visit.
    LaunchedEffect(Unit) { SsoAnalytics.trackAccountDeletionTnCView() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = deleteAccountStrings.header,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ComposeHelpers.getArrowBackIcon()),
                    onClick = remember(controller) {
                        { controller.popBackStack() }
                    }
                )
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the web view all of the column's height. The button is not in
                // this column but overlaid at the bottom of the outer Box.
                Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    WebViewPage(url = deleteAcTermsUrl)
                }
            }
            ButtonView(
                text = deleteAccountStrings.deleteAccountContinue,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
                onClick = remember(method, showEnterPasswordSheet, showSocialSheet) {
                    {
                        // MAGIC_LINK or EMAIL_PASSCODE requests the social sheet. Any other
                        // method, including the default null, requests the password sheet.
                        if (method == LoginMethod.MAGIC_LINK || method == LoginMethod.EMAIL_PASSCODE)
                            showSocialSheet.value = true
                        else
                            showEnterPasswordSheet.value = true
                    }
                }
            )
            // The sheets come after the button in the Box, so they are drawn above it.
            DeleteAccountEnterPasswordSheet(isDeleteAccountEnterPassword = showEnterPasswordSheet)
            DeleteSocialAccountSheet(isDeleteSocialAccount = showSocialSheet)
        }
    }
}
