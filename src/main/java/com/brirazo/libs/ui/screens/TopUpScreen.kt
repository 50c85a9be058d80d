/*
 * Draws a top-up page as a Scaffold with a white top bar, a full-width button as bottom bar, and a
 * coloured card showing the account number. It keeps no state: the three lambdas are called
 * straight from the back arrow, the close icon and the button. isLiteWallet only picks the card's
 * colour. A null accNo is shown as an empty line, so the card still lays out with its label above
 * it.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.components.TextView

/**
 * The wallet's top-up page: the account number to transfer to, on a card in the lite wallet's
 * colour or the full wallet's. The back arrow calls onBackClicked, the close icon onCloseClicked
 * and the button at the bottom onDoneClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopUpScreen(
    accNo: String?,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onDoneClicked: () -> Unit,
    isLiteWallet: Boolean
) {
    // Scaffold hands the space between the top and bottom bars to content as paddingValues. The
    // content applies them first so the card is never drawn under either bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextView(
                        text = stringResource(R.string.brirazo_top_up),
                        color = BPColours.content_primary.compose(),
                        style = TextStyles.heading3
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        // Icons.Filled.ArrowBack is not the auto-mirrored icon, so unlike the
                        // settings page's arrow it points the same way in right-to-left layouts.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onCloseClicked) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        bottomBar = {
            ButtonView(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.brirazo_top_up_now),
                onClick = onDoneClicked
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                // Modifier order shapes the card. The rounded background is painted across the
                // full width first, then padding(16.dp) insets the texts inside it, so the colour
                // reaches the card's edges. Added to the outer column's own 16 dp, this places the
                // texts 32 dp from the screen edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            (if (isLiteWallet) BPColours.inline_movepay else BPColours.inline_brirazo).compose(),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(16.dp)
                ) {
                    // Both texts use on_primary because they sit on the wallet colour, not on the
                    // white page.
                    TextView(
                        text = stringResource(R.string.brirazo_acc_no),
                        color = BPColours.on_primary.compose(),
                        style = TextStyles.sub_body_text_medium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    TextView(
                        text = accNo.orEmpty(),
                        color = BPColours.on_primary.compose(),
                        style = TextStyles.heading2
                    )
                }
            }
        }
    )
}
