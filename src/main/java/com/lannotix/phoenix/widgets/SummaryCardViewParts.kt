package com.lannotix.phoenix.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

// The summary card's own parts, which its full, compact and animated forms share.

/** The reversed content colour: the summary card's texts and icons on its colour. */
internal val ThemeRegistry.invertedText: Color
    get() = sys.colour.content_reversed.color()

/** The arrow after the full-container image. */
internal fun imageIcon(): Icon = ThemeRegistry.icon.main.navigation.chevron_right

/** The card while it loads: skeleton blocks where the logo, the full-container image and the compact row go. */
@Composable
internal fun ShimmerCardView(
    modifier: Modifier = Modifier,
    showImage: Boolean = false,
    addHorizontalMargin: Boolean = true
) {
    Column(
        modifier = modifier.padding(horizontal = if (addHorizontalMargin) 16.dp else 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SkeletonLoaderView(width = 80.dp, height = 24.dp)
        if (showImage) {
            SkeletonLoaderView(width = 120.dp, height = 40.dp)
        }
        SkeletonLoaderView(modifier = Modifier.fillMaxWidth().height(56.dp))
    }
}

/**
 * The card's compact row on its compact colour: the compact image, each detail's title over its
 * value, points and supporting text, then the actions, each reporting itself when tapped.
 */
@Composable
internal fun CompactCardView(
    model: SummaryCardView.Model,
    modifier: Modifier = Modifier,
    alpha: Float = 1f
) {
    val textColor = ThemeRegistry.invertedText
    Row(
        modifier = modifier
            .alpha(alpha)
            .background(model.compactContainerColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        model.compactContainerImageIcon?.let { ImageView(it) }
        model.detailList?.forEach { detail ->
            Column(modifier = Modifier.weight(1f)) {
                detail.title?.let { TextView(text = it, color = textColor) }
                detail.secondaryText?.let { description ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        description.icon?.let { IconView(it) }
                        description.value?.let { TextView(text = it, color = textColor) }
                        description.pointsText?.let { TextView(text = it, color = textColor) }
                    }
                    description.supportingText?.let {
                        TextView(text = it, color = textColor, style = description.supportingTextStyle)
                    }
                }
            }
        }
        model.actionList?.forEach { action ->
            Column(
                modifier = Modifier
                    .alpha(action.actionAlpha)
                    .clickable { action.onClick?.invoke(action) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                action.icon?.let { IconView(it) }
                action.text?.let { TextView(text = it, color = textColor) }
            }
        }
    }
}

/**
 * The round chevron on the compact colour that expands and collapses the animated cards; it
 * points back once [isExpanded], turning smoothly when [animated].
 */
@Composable
internal fun ChevronView(
    visible: Boolean,
    isExpanded: Boolean = false,
    containerColor: Color,
    animated: Boolean = false
) {
    if (!visible) return
    val target = if (isExpanded) 180f else 0f
    val rotation by animateFloatAsState(targetValue = target, label = "ChevronView")
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(containerColor, CircleShape)
            .rotate(if (animated) rotation else target),
        contentAlignment = Alignment.Center
    ) {
        IconView(
            IconView.Model(
                icon = imageIcon(),
                colorFilter = ColorFilter.tint(ThemeRegistry.invertedText)
            )
        )
    }
}
