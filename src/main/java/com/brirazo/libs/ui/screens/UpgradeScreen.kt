/*
 * Lays out an upgrade pitch as one Column: a heading, three FeatureItem rows, then two full-width
 * buttons. The default-styled button calls goToTopUp and the secondary one calls goToHome. Neither
 * composable keeps state; all text and icons come from resources. The column pads only its top and
 * bottom, and each child adds its own 16 dp horizontal padding, so every element shares the same
 * left edge.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.components.TextView

/**
 * The lite wallet's upgrade page: what the full wallet offers, in three rows, then the button that
 * opens the top up (goToTopUp) and the one that goes back to the wallet's start (goToHome).
 */
@Composable
fun UpgradeScreen(goToTopUp: () -> Unit, goToHome: () -> Unit) {
    // No background is set here, so whatever shows behind the page comes from where the caller
    // places it.
    Column(modifier = Modifier.padding(vertical = 24.dp)) {
        TextView(
            text = stringResource(R.string.brirazo_upgrade_msg),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = BPColours.content_primary.compose(),
            style = TextStyles.heading2
        )
        // The spacers set the rhythm: 24 dp before and after the group of rows, 16 dp between
        // rows, and 8 dp between the two buttons.
        Spacer(modifier = Modifier.height(24.dp))
        FeatureItem(
            R.drawable.brirazo_credit_card,
            stringResource(R.string.brirazo_upgrade_title_condition_1),
            stringResource(R.string.brirazo_upgrade_message_condition_1)
        )
        Spacer(modifier = Modifier.height(16.dp))
        FeatureItem(
            R.drawable.brirazo_credit_card_limit,
            stringResource(R.string.brirazo_upgrade_title_condition_2),
            stringResource(R.string.brirazo_upgrade_message_condition_2)
        )
        Spacer(modifier = Modifier.height(16.dp))
        FeatureItem(
            R.drawable.brirazo_credit_card_upgrade,
            stringResource(R.string.brirazo_upgrade_title_condition_3),
            stringResource(R.string.brirazo_upgrade_message_condition_3)
        )
        Spacer(modifier = Modifier.height(24.dp))
        ButtonView(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.brirazo_upgrade_now),
            onClick = goToTopUp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The SECONDARY style sets this button apart from the upgrade button above, which passes
        // no style.
        ButtonView(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.brirazo_may_be_later_button),
            style = ButtonView.Styles.SECONDARY,
            onClick = goToHome
        )
    }
}

/**
 * One icon-plus-text row of the upgrade page.
 */
@Composable
fun FeatureItem(iconRes: Int, title: String, description: String) {
    // Alignment.Top keeps the 40 dp icon level with the title when the description runs over
    // several lines. A centred row would let the icon drift down toward the middle.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(24.dp))
        // This Column is measured after the icon and the 24 dp spacer, so the title and
        // description are held to the width left over.
        Column {
            TextView(text = title, color = BPColours.content_primary.compose(), style = TextStyles.body_text)
            TextView(text = description, color = BPColours.content_secondary.compose(), style = TextStyles.caption_text)
        }
    }
}
