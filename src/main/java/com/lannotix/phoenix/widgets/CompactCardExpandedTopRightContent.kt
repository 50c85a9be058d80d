/*
 * Draws a clickable 60 dp icon only while the shared expandTopRightElement state is true. Clicking
 * it flips that state, so a tap while the icon is shown sets the state to false and hides the
 * icon.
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

internal class CompactCardExpandedTopRightContent(
    private val expandTopRightElement: MutableState<Boolean>,
) {
    companion object {
        fun toggleState(state: MutableState<Boolean>) {
            state.value = !state.value
        }
    }

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Under AnimatedVisibility the content stays composed during the exit animation, so this
        // check makes it draw nothing as soon as the state turns false.
        if (expandTopRightElement.value) {
            val modifierWidth = Modifier.width(60.dp).height(60.dp)
            val state = expandTopRightElement
            ImageView(
                modifier = modifierWidth.clickable { toggleState(state) },
                drawableId = R.drawable.phoenix_rewards_plus,
            )
        }
    }
}
