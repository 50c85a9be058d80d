/*
 * Compose screen about deleting an account that still has a credit balance: a header whose back
 * arrow pops the navigation back stack, then an illustration and two centered texts that scroll
 * vertically. The secondary text is built from a localized template with the optional balance
 * substituted in. On first composition the screen sends one analytics view event.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.delete_account_with_credit

@Composable
fun DeleteAccountWithCreditPage(
    navController: NavHostController = rememberNavController(),
    remainingBalance: String? = null
) {
    // Strings come from the LocalSsoStrings composition local, so the wording follows whatever
    // provider is in effect above this screen.
    val strings = LocalSsoStrings.current.deleteAccountWithCreditPage
    // Null when no balance is passed; otherwise every "%s" in the template is replaced, e.g. "You
    // have %s left" with "12.50" gives "You have 12.50 left".
    val secondaryText = remainingBalance?.let { strings.secondaryText.replace("%s", it) }

    // Track view when the page is shown
    LaunchedEffect(Unit) {
        // The Unit key means recompositions do not resend the event; it fires again only if the
        // screen leaves and re-enters composition.
        SsoAnalytics.trackAccountDeletionWithRemainingCreditBalanceView()
    }

    // The content lambda receives innerPadding so the body starts below the top bar instead of
    // underneath it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = strings.header,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ComposeHelpers.getArrowBackIcon()),
                    onClick = remember(navController) { { navController.popBackStack() } }
                )
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val theme = ThemeRegistry
            // The outer column owns the vertical scroll and the 16dp side margins, so long
            // translated text can still be reached on small screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The weighted inner column centers the illustration and texts vertically within
                // the space it is given.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Illustration
                    ImageView(
                        modifier = Modifier.width(232.dp).height(151.dp),
                        drawableRes = Res.drawable.delete_account_with_credit
                    )

                    // The primary message takes both its style and its color from the theme
                    // helpers.
                    TextView(
                        text = strings.primaryText,
                        style = ComposeHelpers.getBodyTextMediumStyle(theme),
                        color = ComposeHelpers.getContentPrimaryColor(theme),
                        textAlign = TextAlign.Center,
                    )

                    // Only a typescale style is set here; no explicit color is passed, unlike the
                    // primary text.
                    TextView(
                        text = secondaryText,
                        style = textStyle(theme.sys.typescale.sub_body_text),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
