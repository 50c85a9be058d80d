/*
 * Asks the requester to scroll its attached field into view, suspending while the request runs.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.relocation.BringIntoViewRequester

private suspend fun bringPasswordFieldIntoView(
    bringIntoViewRequester: BringIntoViewRequester
) {
    bringIntoViewRequester.bringIntoView()
}
