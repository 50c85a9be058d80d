/*
 * Wraps the requester's bringIntoView call in a suspend extension, so it must be called from a
 * coroutine.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Brings the email field into view.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun BringIntoViewRequester.bringEmailFieldIntoView() {
    bringIntoView()
}
