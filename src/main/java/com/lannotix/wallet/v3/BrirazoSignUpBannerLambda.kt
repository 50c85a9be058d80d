/*
 * Supplies the sign-up banner as a composable extension on ColumnScope, so it can only be called
 * inside a Column's content; it shows one localized line of 14sp text colored with
 * DesignTokens.colorInlineWhite.
 */
package com.lannotix.wallet.v3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding

import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.wallet.R

import theme.colorInlineWhite

internal object BrirazoSignUpBannerLambda {

    @Composable
    fun ColumnScope.Banner() {
        // Pads all four sides of the text by 16dp.
        val modifier = Modifier.padding(16.dp)
        TextView(
            text = stringResource(id = R.string.wallet_new_sign_up_banner_text),
            modifier = modifier,
            color = DesignTokens.colorInlineWhite,
            fontSize = 14.sp
        )
    }
}
