/*
 * Renders the body of an expanded summary card: a shimmer placeholder while loading, otherwise a
 * stacked layout with the compact card, an optional logo that swaps from a primary to a secondary
 * image, an animated chevron toggle and an optional extend area. The class holds the model plus
 * shared state. onIconClicked decides how the chevron looks and is flipped on each click, after
 * which updateIconClicked receives the new value. The Boolean transition moves the chevron, and
 * the two alpha states are read during composition, so changing them recomposes the compact card
 * and the logo. invoke must be called from inside composition.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.lannotix.phoenix.components.ImageView

/**
 * screenWidth is used as a count of dp, because the chevron's expanded offset is derived from it
 * as a fraction.
 */
@Suppress("ktlint:standard:function-naming")
internal class FullAnimatedSummaryCardContent(
    private val data: SummaryCardView.Model,
    private val transition: Transition<Boolean>,
    private val onIconClicked: MutableState<Boolean>,
    private val updateIconClicked: (Boolean) -> Unit,
    private val compactCardModifier: Modifier,
    private val compactCardAlpha: State<Float>,
    private val alpha: MutableFloatState,
    private val screenWidth: Float
) {

    @Composable
    operator fun invoke() {
        // isLoading is nullable, so only an explicit true shows the shimmer, and null falls
        // through to the full content.
        if (data.isLoading == true) {
            ShimmerCardView(
                modifier = Modifier.fillMaxSize(),
                addHorizontalMargin = false
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Companion.TopStart
            ) {
                // zIndex 1 keeps this row above the extend area, which is drawn later in the same
                // parent Box and fills the whole card.
                Box(
                    modifier = Modifier
                        .zIndex(1F),
                    contentAlignment = Alignment.Companion.TopStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .align(Alignment.Companion.BottomEnd)
                            .zIndex(1F),
                        verticalAlignment = Alignment.Companion.Top
                    ) {
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.Companion.TopStart
                        ) {
                            // The compact card is drawn first, so the logo box declared after it
                            // in the same TopStart box sits on top of it.
                            CompactCardView(
                                data,
                                compactCardModifier,
                                compactCardAlpha.value
                            )
                            val imageLogo = data.imageLogo
                            if (imageLogo != null) {
                                // The logo's opacity comes from the caller's alpha state, so the
                                // caller can fade the logo separately from the compact card.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 16.dp, top = 16.dp)
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .alpha(alpha.floatValue),
                                    contentAlignment = Alignment.Companion.TopStart
                                ) {
                                    val secondaryImageLogo = data.secondaryImageLogo
                                    if (secondaryImageLogo != null) {
                                        // The primary logo fades out once dismissed and the secondary one slides in.
                                        val isDismissed = remember { mutableStateOf(false) }
                                        // LaunchedEffect(Unit) runs once after the first
                                        // composition and sets the remembered flag to true. The
                                        // primary logo is therefore visible only briefly before it
                                        // exits with a fade and slide, while the secondary logo
                                        // enters.
                                        LaunchedEffect(Unit) {
                                            setFullAnimatedSummaryCardDismissed(isDismissed, true)
                                        }
                                        // The this@Row receiver selects the RowScope
                                        // AnimatedVisibility overload, even though the call sits
                                        // inside nested Boxes.
                                        this@Row.AnimatedVisibility(
                                            visible = !fullAnimatedSummaryCardIsDismissed(isDismissed),
                                            enter = fadeIn(),
                                            exit = fadeOut().plus(slideOutVertically())
                                        ) {
                                            ImageView(imageLogo)
                                        }
                                        val isDismissedNow = fullAnimatedSummaryCardIsDismissed(isDismissed)
                                        // The secondary logo starts half its own height below its
                                        // final place, so a logo 40 px tall slides up from 20 px
                                        // down.
                                        this@Row.AnimatedVisibility(
                                            visible = isDismissedNow,
                                            enter = slideInVertically(initialOffsetY = { halve(it) }),
                                            exit = fadeOut()
                                        ) {
                                            secondaryImageLogo()
                                        }
                                    }
                                    // Without a secondary logo no swap happens, and the primary
                                    // logo stays shown with no animation.
                                    if (secondaryImageLogo == null) {
                                        ImageView(imageLogo)
                                    }
                                }
                            }
                        }
                        // When expanded, the target is screenWidth times -0.48 in dp, so a width
                        // of 400 gives -192.dp and moves the chevron left across the card. When
                        // collapsed, the target is -3.dp, and tween() animates between the two
                        // targets.
                        val chevronOffsetX = transition.animateDp(
                            transitionSpec = { tween() },
                            label = "Card Width Animation"
                        ) { expanded ->
                            if (expanded) Dp(screenWidth * -0.48F) else -(3.dp)
                        }
                        // A remembered interaction source with a null indication keeps the chevron
                        // clickable with no ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .offset(
                                    x = cardWidthDp(chevronOffsetX),
                                    y = 0.dp
                                )
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Companion.CenterVertically)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onIconToggled(updateIconClicked, onIconClicked) }
                                ),
                            contentAlignment = Alignment.Companion.TopStart
                        ) {
                            // The chevron's expanded look follows onIconClicked, while its
                            // position follows the transition, so the two only match if the caller
                            // drives the transition from the same state.
                            ChevronView(
                                visible = true,
                                isExpanded = onIconClicked.value,
                                containerColor = data.compactContainerColor,
                                true
                            )
                        }
                    }
                }
                // The extend area is a nullable holder wrapping a nullable composable, and both
                // must be non-null for anything to render.
                if (data.extendArea != null) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Companion.TopStart
                    ) {
                        data.extendArea.extendArea?.let {
                            it()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The state is flipped before the callback is called, so the callback gets the new value:
         * a state of false becomes true, and true is passed.
         */
        private fun onIconToggled(
            onIconToggled: (Boolean) -> Unit,
            mutableState: MutableState<Boolean>
        ) {
            mutableState.value = !mutableState.value
            onIconToggled(mutableState.value)
        }

        /**
         * Integer division rounds toward zero, so a height of 41 gives 20.
         */
        private fun halve(fullHeight: Int): Int = fullHeight / 2

        private fun cardWidthDp(value: State<Dp>): Dp = value.value

        private fun fullAnimatedSummaryCardIsDismissed(mutableState: MutableState<Boolean>): Boolean {
            return mutableState.value
        }

        /**
         * Being internal, this setter can also set the dismissed flag from other code in the
         * module, not only from the launched effect.
         */
        internal fun setFullAnimatedSummaryCardDismissed(
            mutableState: MutableState<Boolean>,
            isDismissed: Boolean
        ) {
            mutableState.value = isDismissed
        }
    }
}
