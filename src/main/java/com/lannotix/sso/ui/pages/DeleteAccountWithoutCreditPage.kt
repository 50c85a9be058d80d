/*
 * Composable screen with a header whose back icon closes it, an illustration, a title, a
 * personalized message and a full-width continue button. The message is filled from the user name
 * and points arguments when both are given. An analytics view event is sent once when the screen
 * enters composition. Both the back icon and the continue button only pop the navigation back
 * stack, so leaving the screen is the only navigation done here.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.delete_account_without_credit
import icons.HeaderIcons
import typography.titleTextStyle

/**
 * A null controller is allowed, and then both the back icon and the button do nothing. pointsLeft
 * is a String, so it is inserted as text as given, with no number formatting.
 */
@Composable
fun DeleteAccountWithoutCreditPage(
    controller: NavHostController? = rememberNavController(),
    pointsLeft: String? = null,
    userName: String? = null
) {
    // Every label comes from the strings provided through the LocalSsoStrings composition local,
    // so the caller's provider controls the wording.
    val strings = LocalSsoStrings.current.deleteAccountWithoutCreditPage
    // The secondary text is only built when both placeholders can be filled
    val text = if (userName != null && pointsLeft != null) {
        // Every "%s" is replaced first, then every "%d". For example, "Hi %s, %d points left" with
        // userName "X" and pointsLeft "12" becomes "Hi X, 12 points left".
        strings.secondaryText
            .replace("%s", userName)
            .replace("%d", pointsLeft)
    } else null

    // Keying on Unit runs the block once per entry into composition, not on each recomposition, so
    // the view is not logged again when the arguments change.
    LaunchedEffect(Unit) {
        SsoAnalytics.trackAccountDeletionReadyForDeletionView()
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding(),
                title = strings.header,
                startIcon = HeaderView.Action(
                    IconView.Model(icon = HeaderIcons.navigationIcon())
                ) {
                    // The safe call makes the back icon a no-op when no controller was passed.
                    controller?.popBackStack()
                }
            )
        }, content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
            ) {
                // The outer column scrolls vertically so the content can still be reached on short
                // screens, with 16dp side margins.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The illustration and both texts are grouped and centered here so that the
                    // button comes after them.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ImageView(
                            modifier = Modifier.width(181.dp).height(145.dp),
                            drawableRes = Res.drawable.delete_account_without_credit
                        )
                        8.VerticalSpacer()
                        TextView(
                            text = strings.primaryText,
                            textAlign = TextAlign.Center,
                            style = DesignTokens.titleTextStyle()
                        )
                        4.VerticalSpacer()
                        // When either argument is null, text is null and is passed on as it is.
                        TextView(
                            text = text,
                            textAlign = TextAlign.Center,
                            style = DesignTokens.sys.typescale.sub_body_text.textStyle()
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    // Pressing continue pops the back stack, the same as the header back icon.
                    ButtonView(
                        text = strings.deleteAccountContinue,
                        modifier = Modifier.fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        controller?.popBackStack()
                    }
                }
            }
        }
    )
}
