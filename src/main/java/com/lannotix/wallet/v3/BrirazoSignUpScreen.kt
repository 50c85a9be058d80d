/*
 * Renders a Compose screen that invites the user to sign up or to link an account. It has a top
 * bar with a back arrow, a tinted card, three benefit rows, a main button and a footer. The screen
 * keeps no state of its own: the caller passes a flag and three callbacks, and each tap only
 * invokes one of them, so navigation is left to the caller. The flag picks the button label and
 * whether the "link instead" prompt appears. FeatureItem draws each benefit row with a shared
 * icon-and-text layout.
 */
package com.lannotix.wallet.v3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brand.brandColor
import buttons.buttonContainerColor
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens as PhoenixTokens
import com.lannotix.phoenix.models.color
import com.lannotix.wallet.R
import com.brirazo.libs.ui.components.MovePayFooter
import typography.descriptionColor
import typography.descriptionStyle
import typography.titleColor
import typography.titleStyle

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are marked
 * experimental in Material 3. isLinkAccount is nullable and defaults to false. A value of true
 * gives link mode, and false gives sign-up mode with the extra prompt. A value of null shows the
 * sign-up label but hides the prompt, because it matches neither equality check below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrirazoSignUpScreen(
    isLinkAccount: Boolean? = false,
    goToOtpScreen: () -> Unit,
    linkYourAccount: () -> Unit,
    onBackIconClicked:()->Unit
) {
    // Scaffold supplies paddingValues that account for the top bar's height, and the Column
    // applies them so its first child is not drawn under the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackIconClicked) {
                        IconView(IconView.Model(
                            drawableId = R.drawable.ui_ic_chevron_left,
                            modifier = Modifier.size(16.dp)
                        ))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = color(PhoenixTokens.sys.colour.inline_movepay)
                )
            ) {
            }
            // The benefit rows are separated by 24dp gaps, followed by a larger 38dp gap before
            // the button.
            FeatureItem(
                R.drawable.wallet_ic_payment,
                stringResource(R.string.wallet_title_payment),
                stringResource(R.string.wallet_description_payment)
            )
            Spacer(modifier = Modifier.height(24.dp))
            FeatureItem(
                R.drawable.wallet_ic_safe,
                stringResource(R.string.wallet_title_safe),
                stringResource(R.string.wallet_description_safe)
            )
            Spacer(modifier = Modifier.height(24.dp))
            FeatureItem(
                R.drawable.wallet_ic_rewards,
                stringResource(R.string.wallet_title_rewards),
                stringResource(R.string.wallet_description_rewards)
            )
            Spacer(modifier = Modifier.height(38.dp))
            // The click always calls goToOtpScreen, whichever label is shown, so link mode and
            // sign-up mode both lead to the same callback. Padding comes before clip and border in
            // the modifier chain, so the rounded outline is drawn inside the 16dp margin rather
            // than around it.
            Button(
                onClick = {
                    goToOtpScreen.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .border(
                        width = 1.dp,
                        color = PhoenixTokens.brandColor(),
                        shape = RoundedCornerShape(32.dp)
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PhoenixTokens.buttonContainerColor()
                )
            ) {
                // The strict comparison with true is needed because the parameter is Boolean?, and
                // a null value falls through to the sign-up label.
                if (isLinkAccount == true) {
                    TextView(
                        text = stringResource(id = R.string.wallet_link_account),
                        color = PhoenixTokens.brandColor()
                    )
                } else {
                    TextView(
                        text = stringResource(id = R.string.wallet_sign_up),
                        color = PhoenixTokens.brandColor()
                    )
                }
            }

            // Offer linking an existing account only when signing up
            if (isLinkAccount == false) {

                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center, // horizontal center
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = stringResource(R.string.wallet_already_brirazo_account),
                        color = color(PhoenixTokens.sys.colour.inline_rewards_black)
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center, // horizontal center
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only this text is clickable, not the whole row, so the tap area is limited
                    // to the text's own width.
                    TextView(
                        text = stringResource(R.string.wallet_link_your_account_instead),
                        modifier = Modifier.clickable(
                            onClick = {
                                linkYourAccount.invoke()
                            }),
                        color = color(PhoenixTokens.sys.colour.interactive_link)
                    )
                }
            }

            // In a Column, a weighted Spacer takes the height left over after the fixed-size
            // children, which places MovePayFooter at the bottom of the available space.
            Spacer(modifier = Modifier.weight(1f))

            MovePayFooter()
        }
    }
}
/**
 * Lays out one benefit as a 40dp icon, a 24dp gap, then the title above the description, with the
 * whole row inset 16dp on both sides. The icon is top-aligned with the text, so a description that
 * wraps onto several lines grows downward without moving the icon. iconRes is passed straight to
 * IconView as a drawable id.
 */
@Composable
fun FeatureItem(iconRes: Int, title: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconView(
            IconView.Model(
                drawableId = iconRes,
                modifier = Modifier.size(40.dp)
            )
        )
        Spacer(modifier = Modifier.width(24.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and description take their style and color from the token helpers, so they
            // follow the design tokens rather than fixed values.
            TextView(
                text = title,
                style = PhoenixTokens.titleStyle(),
                color = PhoenixTokens.titleColor()
            )
            TextView(
                text = description,
                style = PhoenixTokens.descriptionStyle(),
                color = PhoenixTokens.descriptionColor()
            )
        }
    }
}
