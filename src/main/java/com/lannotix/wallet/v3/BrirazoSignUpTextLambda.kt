/*
 * Renders the wallet_movepay string resource as a TextView in DesignTokens.textTitleStyle,
 * resolved with stringResource so the text follows the device locale.
 */
package com.lannotix.wallet.v3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.wallet.R

import unnamed.textTitleStyle

internal object BrirazoSignUpTextLambda {

    @Composable
    fun TopAppBarTitle() {
        TextView(
            text = stringResource(id = R.string.wallet_movepay),
            style = DesignTokens.textTitleStyle
        )
    }

}
