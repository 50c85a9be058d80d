package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.sso.callbacks.StateUpdateAction

import com.lannotix.homepage.v3.model.WalletSummaryItem

/**
 * Shows the extended BriraZo view only while state is true. Its summaryItem is null whenever
 * briraZoData is null, and that null is passed on.
 */
internal class SummaryItemTopRightElement6(
    private val state: MutableState<Boolean>,
    private val walletSummaryItem: WalletSummaryItem,
    private val onItemClick: (WalletSummaryItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        if (state.value) {
            BriraZoExtendedView(
                modifier = Modifier.clickable(onClick = StateUpdateAction(state, 2)),
                summaryItem = walletSummaryItem.briraZoData?.tnpl,
                onItemClick = onItemClick,
            )
        }
    }
}
