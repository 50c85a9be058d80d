/*
 * Draws a clickable 60 dp icon regardless of the shared expandTopRightElement state. Each click
 * inverts that state, so repeated taps alternate it between true and false while the icon stays on
 * screen.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ImageView

internal class CompactCardWithIconTopRightContent(
    private val expandTopRightElement: MutableState<Boolean>,
) {
    companion object {
        /**
         * Reads and then writes the value, so false becomes true and true becomes false. The write
         * notifies any composable that reads the state.
         */
        fun toggleState(state: MutableState<Boolean>) {
            state.value = !state.value
        }
    }

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        val modifierWidth = Modifier.width(60.dp).height(60.dp)
        val state = expandTopRightElement
        ImageView(
            modifier = modifierWidth.clickable { toggleState(state) },
            drawableId = R.drawable.phoenix_rewards_plus,
        )
    }
}
