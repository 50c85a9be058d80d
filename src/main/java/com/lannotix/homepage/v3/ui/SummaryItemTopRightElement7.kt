package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.ui.lambdas.FieldActionHandler

import com.lannotix.homepage.v3.model.WalletSummaryItem

internal class SummaryItemTopRightElement7(
    private val walletSummaryItem: WalletSummaryItem,
    private val state: MutableState<Boolean>,
    private val onItemClick: (WalletSummaryItem) -> Unit,
    private val isEnabled: Boolean,
    private val onIconClick: (WalletSummaryItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The icon needs briraZoData and a false state. If it shares its state with
        // SummaryItemTopRightElement6, the two views are never shown at once.
        if (walletSummaryItem.briraZoData != null) {
            if (!state.value) {
                BriraZoDataIconView(
                    modifier = Modifier.clickable(onClick = FieldActionHandler(state, onItemClick, 3)),
                    isEnabled = isEnabled,
                    onIconClick = onIconClick,
                )
            }
        }
    }
}
