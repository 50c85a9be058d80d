/*
 * Runs the action once on first composition if the flag is true then; later flag changes never
 * retrigger it.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun chatMainPageActionEffect(
    action: () -> Unit,
    state: MutableState<Boolean>,
) {
    LaunchedEffect(Unit) {
        if (state.value) {
            action()
        }
    }
}
