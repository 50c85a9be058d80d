/*
 * Suspends while the requester asks enclosing scrollable parents to bring its element into view.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.relocation.BringIntoViewRequester

private suspend inline fun bringPasswordFieldIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    bringIntoViewRequester.bringIntoView()
}
