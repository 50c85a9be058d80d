/*
 * Draws a 30 by 30 dp clickable image as AnimatedVisibility content, and holds a helper that
 * inverts the shared Boolean state. The click handler is a MutableStateSupplier built from that
 * state and wrapped in remember, so it is created once per composition position rather than on
 * every recomposition.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ImageView

internal class CompactCardViewWithIconPreviewSummaryCardItem4(
    private val expandTopRightElement: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The AnimatedVisibility scope is not used here; size and click handling come only from
        // the modifier chain.
        ImageView(
            modifier = Modifier.width(30.dp).height(30.dp).clickable(
                onClick = remember { MutableStateSupplier(expandTopRightElement, 7) }
            ),
            imageResId = R.drawable.phoenix_rewards_plus
        )
    }

    companion object {
        /**
         * Delegates to flipValue, so true becomes false and false becomes true, and every
         * composable reading the state recomposes.
         */
        internal fun `toggleTopRightExpanded`(
            `expandTopRightElement`: MutableState<Boolean>
        ) {
            flipValue(expandTopRightElement)
        }

        private fun `flipValue`(
            `expandTopRightElement`: MutableState<Boolean>
        ) {
            expandTopRightElement.value = !expandTopRightElement.value
        }
    }
}
