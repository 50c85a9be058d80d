/*
 * Renders the wallet settings screen as a stateless composable: all behavior arrives through
 * callback parameters and the dialog state, and the screen keeps no state of its own. A header
 * with a close action sits above a top-aligned column of list rows. In that column a non-clickable
 * heading introduces a clickable checkout-cards row, and the showBriraZo flag adds a second
 * heading and an unlink row. A dialog is composed after the scaffold whenever the passed
 * DialogStateModel says so, filled from the optional SettingsDialogStateModel. Changing that state
 * is left to the caller, and the dialogStateModel flow of WalletSettingsViewModel can supply it.
 */
package com.lannotix.wallet.v3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.wallet.R

/**
 * Every parameter except state has a default, so a caller must supply only the DialogStateModel;
 * the callbacks default to doing nothing and showBriraZo defaults to hiding the linked-account
 * section.
 */
@Composable
fun WalletSettingScreen(
    onCheckoutCardsClick: () -> Unit = {},
    dialogModel: SettingsDialogStateModel? = null,
    onBackClick: () -> Unit = {},
    onUnlinkBriraZoClick: () -> Unit = {},
    state: DialogStateModel,
    showBriraZo: Boolean = false,
) {
    // The header's start action shows the close icon and forwards its click to onBackClick; the
    // content column applies the scaffold's padding so the rows are not placed under the top bar.
    Scaffold(
        topBar = {
            HeaderView(
                modifier = Modifier,
                title = stringResource(id = R.string.wallet_settings),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = ThemeRegistry.icon.main.navigation.close
                    ),
                    onClick = { onBackClick() }
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListView(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                primaryText = stringResource(id = R.string.wallet_quick_links),
                startElementModel = IconView.Model(
                    icon = ThemeRegistry.icon.main.content.link
                )
            )
            // Modifier order matters here: fillMaxWidth and clickable come before padding, so the
            // touch target spans the full row width including its padding, while the text and
            // arrow are inset.
            ListView(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onCheckoutCardsClick() })
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .wrapContentHeight(),
                primaryText = stringResource(id = R.string.wallet_my_checkout_cards),
                endElementModel = listOf(
                    IconView.Model(
                        icon = ThemeRegistry.icon.main.navigation.arrow_forward_ios
                    ),
                ),
            )
            // The divider is inset 16dp on both sides, unlike the full-width clickable row above
            // it, and its color is parsed from the hex string on each composition.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(android.graphics.Color.parseColor("#D9DBE0")),
                thickness = 1.dp,
            )
            // The linked-account heading, the unlink row and their divider all appear only when
            // showBriraZo is true; with the default false, the screen ends after the first divider.
            if (showBriraZo) {
                ListView(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    primaryText = stringResource(id = R.string.wallet_brirazo),
                    startElementModel = IconView.Model(
                        "https://static.wallet.example/design/icons/product-tile/app/BriraZoNew.svg"
                    )
                )
                // Built the same way as the checkout-cards row, so taps anywhere on the padded row
                // go to onUnlinkBriraZoClick.
                ListView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onUnlinkBriraZoClick() })
                        .padding(
                            start = 8.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                        .wrapContentHeight(),
                    primaryText = stringResource(id = R.string.wallet_unlink_brirazo_account),
                    endElementModel = listOf(
                        IconView.Model(
                            icon = ThemeRegistry.icon.main.navigation.arrow_forward_ios
                        ),
                    ),
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(android.graphics.Color.parseColor("#D9DBE0")),
                    thickness = 1.dp,
                )
            }
        }
    }

    // Whether the dialog appears depends only on state.showDialog, not on dialogModel; if
    // dialogModel is null while showDialog is true, every content and button argument passed to
    // DialogView is null.
    if (state.showDialog) {
        DialogView(
            modifier = Modifier,
            image = dialogModel?.image,
            primaryText = dialogModel?.primaryText,
            secondaryText = dialogModel?.secondaryText,
            primaryButton = dialogModel?.primaryButtonModel,
            secondaryButton = dialogModel?.secondaryButtonModel,
            onDismissRequest = {}
        )
    }
}
