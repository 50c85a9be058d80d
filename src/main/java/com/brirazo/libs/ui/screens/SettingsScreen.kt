/*
 * Draws a settings page as a Scaffold: a top bar whose colour follows isFullWallet, over a white
 * column of three tappable rows. SettingsScreen keeps no state. Each row and the back arrow only
 * call the lambda they are given, so the caller decides what a tap does. SettingsRow lays out
 * every row, so all three share the same icon size, spacing, text style and trailing chevron.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.TextView

/**
 * The wallet's settings page: get help, security and legal, and unlink BriraZo, each a row that
 * calls its handler; the header takes the full wallet's colour or the lite wallet's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    isFullWallet: Boolean,
    onBackClicked: () -> Unit,
    onUnlinkClicked: () -> Unit,
    onGetHelpClicked: () -> Unit,
    onSecurityLegalClicked: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextView(
                        text = stringResource(R.string.brirazo_settings),
                        color = BPColours.on_primary.compose(),
                        style = TextStyles.heading3
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        // The arrow is the auto-mirrored one, so it flips in right-to-left
                        // layouts. Its on_primary tint matches the title so both read on the
                        // coloured bar.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = BPColours.on_primary.compose())
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = (if (isFullWallet) BPColours.inline_brirazo else BPColours.inline_movepay).compose()
                )
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).background(Color.White)) {
            // The rows appear top to bottom in call order, so reordering these three lines
            // reorders the page.
            SettingsRow(R.drawable.brirazo_get_help, stringResource(R.string.brirazo_settings_get_help), onGetHelpClicked)
            SettingsRow(R.drawable.brirazo_security_icon, stringResource(R.string.brirazo_settings_security_legal), onSecurityLegalClicked)
            SettingsRow(R.drawable.brirazo_unlink, stringResource(R.string.brirazo_settings_unlink_brirazo), onUnlinkClicked)
        }
    }
}

/**
 * clickable comes before padding(16.dp), so the whole row, padding included, takes the tap and
 * shows the ripple. Putting padding first would shrink the touch area to the content alone.
 */
@Composable
private fun SettingsRow(iconRes: Int, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons carry no contentDescription, so accessibility services announce nothing for
        // them.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text all the width left after the two 24 dp images and the 16 dp
        // spacer. That pushes the chevron to the row's end, and a long label is held to that width
        // instead of pushing the chevron off.
        TextView(
            text = text,
            modifier = Modifier.weight(1f),
            color = BPColours.content_primary.compose(),
            style = TextStyles.body_text
        )
        Image(painter = painterResource(R.drawable.brirazo_chevron_right), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
