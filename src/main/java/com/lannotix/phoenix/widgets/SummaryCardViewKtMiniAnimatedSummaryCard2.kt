/*
 * Renders a compact summary card whose parts are moved, faded and resized by animated state that
 * the caller owns and passes in. When the model reports loading it shows only a shimmer
 * placeholder. Otherwise a Box stacks two rows: a lower row with the compact card and an optional
 * chevron, and a top row with a logo area and an optional top-right element. Alphas and weights
 * are read from State on every recomposition, so animations driven elsewhere update the layout. A
 * chevron tap flips onTopIconClicked and then reports the new value through updateTopIconClicked.
 */
package com.lannotix.phoenix.widgets

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lannotix.phoenix.components.ImageView

@SuppressLint("ComposableNaming")
internal class SummaryCardViewKtMiniAnimatedSummaryCard2(
    private val model: SummaryCardView.Model,
    private val compactCardModifier: Modifier,
    private val onTopIconClicked: MutableState<Boolean>,
    private val updateTopIconClicked: (Boolean) -> Unit,
    private val compactCardAlpha: State<Float>,
    private val showChevron: MutableState<Boolean>,
    private val imageWeight: State<Float>,
    private val imageAlpha: State<Float>,
    private val topIconWeight: State<Float>
) {

    @Composable
    fun Content() {
        val isSkeletonVisible = model.isLoading
        // Only an exact true shows the shimmer placeholder; any other value renders the full card
        // layout.
        if (isSkeletonVisible == true) {
            ShimmerCardView(Modifier.fillMaxSize(), false)
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // zIndex(1f) makes this row draw above the logo row declared after it, which a Box
                // would otherwise put on top.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd)
                        .zIndex(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Reading compactCardAlpha.value here ties this composable to that state, so
                    // each animated alpha change recomposes the card.
                    CompactCardView(model, compactCardModifier, compactCardAlpha.value)
                    if (showChevron.value) {
                        // remember keeps one interaction source across recompositions, and
                        // indication = null below removes any visual press feedback on the
                        // chevron.
                        val source = remember { MutableInteractionSource() }
                        // The chevron would sit after the card in the Row, so the -143dp x offset
                        // draws it back over the card; offset moves only the drawing, not the
                        // space the Row reserves.
                        Box(
                            modifier = Modifier
                                .offset(x = (-143).dp, y = 0.dp)
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.CenterVertically)
                                .clickable(
                                    interactionSource = source,
                                    indication = null,
                                    onClick = { onTopIconToggled(updateTopIconClicked, onTopIconClicked) }
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            ChevronView(true, containerColor = model.compactContainerColor)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Without imageLogo the whole logo box is skipped, even if a secondary logo is
                    // set.
                    model.imageLogo?.let { imageLogo ->
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp
                                )
                                .weight(imageWeight.value).alpha(imageAlpha.value),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // With a secondary logo the two logos swap by animation; without one,
                            // the primary logo is drawn statically by ImageView.
                            model.secondaryImageLogo?.let { secondaryImageLogo ->
                                val isLogoVisible = remember { mutableStateOf(false) }
                                // LaunchedEffect(Unit) starts once when this block enters
                                // composition and is not restarted by recomposition; it is handed
                                // the flag that picks which logo shows.
                                LaunchedEffect(Unit) {
                                    miniAnimatedSecondaryLogoEffect(isLogoVisible)
                                }
                                // The two visible conditions are opposites, so only one logo is
                                // targeted as visible at a time; the primary logo shows while the
                                // flag is false.
                                AnimatedVisibility(visible = !isLogoVisible.value,
                                    enter = fadeIn(),
                                    exit = fadeOut() + slideOutVertically()
                                ) {
                                    miniAnimatedImageLogoContent(imageLogo)
                                }
                                // initialOffsetY = it / 2 starts the secondary logo half its own
                                // height below its final spot, e.g. 20px down for a 40px-tall
                                // logo.
                                AnimatedVisibility(visible = isLogoVisible.value,
                                    enter = slideInVertically(initialOffsetY = { it / 2 }),
                                    exit = fadeOut(),
                                ) {
                                    miniAnimatedSecondaryLogoContent(secondaryImageLogo)
                                }
                            } ?: ImageView(imageLogo)
                        }
                    }
                    // This 4dp gap is always laid out, even when neither logo nor top-right
                    // element is present.
                    Spacer(modifier = Modifier.width(4.dp))
                    // When both boxes are present they split the row's free width by their
                    // weights, e.g. weights 2 and 1 give two thirds and one third.
                    model.topRightElement?.let { topRightElement ->
                        Box(
                            modifier = Modifier
                                .weight(topIconWeight.value)
                                .padding(end = 8.dp)
                                .wrapContentWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            topRightElement()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private fun onTopIconToggled(updateTopIconClicked: (Boolean) -> Unit, onTopIconClicked: MutableState<Boolean>) {
            onTopIconClicked.value = !onTopIconClicked.value
            updateTopIconClicked(onTopIconClicked.value)
        }
    }
}
