/*
 * Renders the inner layout of a summary card from a SummaryCardView.Model. While data.isLoading is
 * true it shows only a shimmer placeholder. Otherwise one full-width column stacks three parts: an
 * overlay of the top-right element and the logo, an optional image-and-icon row, and a
 * CompactCardView at the bottom. The caller owns isCardCollapsed and alpha: a tap on the top-right
 * element can flip isCardCollapsed, and alpha fades just that element. Layout decisions read data,
 * while the compact row is built from updatedData, so the two models may differ.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.DesignTokens

/**
 * Body of the summary card: a shimmer while loading, otherwise the top-right element,
 * the logo, the optional full-container image and the compact card row.
 */
@Composable
fun SummaryCardContent(
    data: SummaryCardView.Model,
    isCardCollapsed: MutableState<Boolean>,
    alpha: MutableFloatState,
    updatedData: SummaryCardView.Model
) {

    // Comparing with true treats a null isLoading as loaded. The shimmer reserves an image area
    // only for the FULL_CARD style.
    if (data.isLoading == true) {
        ShimmerCardView(
            modifier = Modifier.fillMaxSize(),
            showImage = data.style == SummaryCardView.Style.FULL_CARD
        )
    } else {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = data.containerColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Shared start inset for the logo and the image row: 24dp for FULL_CARD and 12dp
                // for any other style.
                val insertText = if (data.style == SummaryCardView.Style.FULL_CARD) 24.dp else 12.dp
                // The overlay box is composed only when there is something to put in it; with
                // neither element, the column starts directly with the image row or the spacers.
                if ((data.topRightElement != null) || (data.imageLogo != null)) {
                    // Both children align TopStart, so the top-right layer and the logo are drawn
                    // over each other rather than stacked.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        Box(if (data.topRightElement != null) {
                            // End padding is 0dp when expanded, so the element can use the full
                            // width; otherwise it is 26dp, or 8dp for MINI. A null expand state
                            // counts as not expanded.
                            val paddingEndVal = if (data.expandTopRightElement?.value == true) {
                                0.dp
                            } else {
                                if (data.style != SummaryCardView.Style.MINI) {
                                    26.dp
                                } else {
                                    8.dp
                                }
                            }
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp,
                                    end = paddingEndVal
                                )
                        } else {
                            // Without a top-right element this box keeps its padding but has no
                            // content.
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp,
                                    end = 26.dp
                                )
                        }, contentAlignment = Alignment.TopStart) {
                            data.topRightElement?.let {
                                // The element becomes tappable only when extendArea exists, has
                                // animation enabled and the card is not yet collapsed. A tap then
                                // sets isCardCollapsed to true. On the next composition the
                                // condition fails, so the click handler is removed and this
                                // element cannot reopen the card.
                                val clickModifier =
                                    if (data.extendArea != null && data.extendArea.isAnimationEnabled && !isCardCollapsed.value
                                    ) {
                                        val interactionSource =
                                            remember { MutableInteractionSource() }
                                        Modifier.clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = {
                                                isCardCollapsed.value = !isCardCollapsed.value
                                            }
                                        )
                                    } else Modifier

                                // animateContentSize sits before height, so switching between 32dp
                                // and 142dp is animated. The expanded element is centred in the
                                // taller box, and the collapsed one is pinned top-end. Alpha is
                                // read from the shared state on each composition, which lets the
                                // caller fade this element alone.
                                Box(
                                    modifier = Modifier
                                        .then(clickModifier)
                                        .fillMaxWidth()
                                        .animateContentSize()
                                        .height(if (data.expandTopRightElement?.value == true) 142.dp else 32.dp)
                                        .alpha(alpha.floatValue), // Apply alpha to top right element
                                    contentAlignment = if (data.expandTopRightElement?.value == true) {
                                        Alignment.Center
                                    } else {
                                        Alignment.TopEnd
                                    },
                                ) {
                                    it()  // Render top right element
                                }
                            }
                        }

                        data.imageLogo?.let { imageLogo ->
                            Box(
                                modifier = Modifier
                                    .padding(start = insertText, top = 16.dp)
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // With a secondary logo, the two logos swap once. visible starts
                                // false, so the primary logo shows first. The effect keyed on Unit
                                // runs after the first composition and sets visible to true, which
                                // fades and slides the primary logo out while the secondary one
                                // enters.
                                data.secondaryImageLogo?.let {
                                    var visible by remember { mutableStateOf(false) }

                                    LaunchedEffect(Unit) {
                                        visible = true  // Trigger transition from invisible to visible
                                    }

                                    this@Column.AnimatedVisibility(
                                        visible = !visible,
                                        enter = fadeIn(),
                                        exit = fadeOut() + slideOutVertically()
                                    ) {
                                        Box(modifier = Modifier) {
                                            ImageView(model = imageLogo)  // Show the primary logo until the secondary one appears
                                        }
                                    }

                                    // The secondary logo starts offset downward by half its own
                                    // height: a 40px-tall logo begins 20px below its resting place
                                    // and slides up.
                                    this@Column.AnimatedVisibility(
                                        visible = visible,
                                        enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight / 2 }),
                                        exit = fadeOut()
                                    ) {
                                        Box(modifier = Modifier) {
                                            it()  // Show the content when visible
                                        }
                                    }
                                }

                                // Without a secondary logo the primary one is shown statically,
                                // with no transition.
                                if (data.secondaryImageLogo == null) {
                                    ImageView(model = imageLogo)
                                }
                            }
                        }
                    }
                }

                // The weights split any remaining column height 0.5 to 1 between this spacer and
                // the one above the compact row. The image row therefore sits one third of the way
                // down the free space.
                data.fullContainerImageIcon?.let {
                    Spacer(modifier = Modifier.weight(0.5f))
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = insertText),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageView(model = it)
                        // The icon is tinted with the inverted text colour from the design tokens.
                        IconView(
                            model = IconView.Model(
                                icon = imageIcon(),
                                colorFilter = ColorFilter.tint(DesignTokens.invertedText),
                            )
                        )
                    }
                }

                // When there is no image row, this spacer takes all leftover height and pushes the
                // compact row to the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Built from updatedData rather than data, unlike everything above it.
                    CompactCardView(updatedData)
                }
            }
        }
    }
}
