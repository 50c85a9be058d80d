/*
 * Invokes the supplied composable slot directly inside the caller's composition.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.Composable

@Composable
fun SummaryCardSecondaryLogoContent(secondaryLogo: @Composable () -> Unit) {
    secondaryLogo()
}
