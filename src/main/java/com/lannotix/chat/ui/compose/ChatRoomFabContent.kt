/*
 * Draws a floating action button with an outlined delete icon, tinted with the secondary color
 * from ThemeRegistry. A click runs a ClearReplyHandler built from the given coroutine scope and
 * scroll-intent state.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lannotix.phoenix.models.ThemeRegistry
import helpers.getSecondaryColor
import kotlinx.coroutines.CoroutineScope

internal class ChatRoomFabContent(
    private val scope: CoroutineScope,
    private val state: MutableState<ScrollIntent>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // remember keyed on scope keeps one handler across recompositions and builds a new one
        // only when scope changes; a different state object alone does not rebuild it.
        val onClick = remember(scope) { ClearReplyHandler(scope, state) }
        FloatingActionButton(
            onClick = onClick,
            content = { Icon(Icons.Outlined.Delete, contentDescription = null) },
            backgroundColor = getSecondaryColor(ThemeRegistry)
        )
    }
}
