/*
 * Lays out one timeline entry as a horizontal row: an optional start slot, a center column with an
 * icon above a vertical divider, and an optional end slot. The caller supplies the icon and
 * divider through models, and a null model drops that element. The preview builds those models and
 * the slot texts from query parameters on a deeplink taken from the current context. Any parameter
 * that is absent falls back to a design-token default or a fixed sample string.
 */
package com.lannotix.phoenix.widgets

import typography.captionTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.DividerView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink

/**
 * Represents a timeline view with three areas:
 * 1. Start column (optional).
 * 2. Center column with icon and scaling divider.
 * 3. End column (optional).
 */
@Composable
fun TimelineView(
    modifier: Modifier = Modifier,
    iconModel: IconView.Model? = IconView.Model(
        icon = DesignTokens.icon.main.av.stop_circle,
        imageSize = DesignTokens.iconSize.s.width.dp,
        colorFilter = ColorFilter.tint(DesignTokens.comp.timeline.icon.colour.color())
    ),
    dividerModel: DividerView.Model? = DividerView.Model(
        colour = DesignTokens.comp.timeline.divider.colour.color(),
        orientation = DividerView.Orientation.Vertical,
        style = DividerView.DividerStyle.Dashed
    ),
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null
) {
    // Slots are aligned to the top of the row, and spacedBy puts 8dp only between children that
    // are actually emitted, so a null start or end slot leaves no gap.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        /* 1. Start column */
        startContent?.invoke()

        /* 2. Center column */
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the icon 4dp down from the top of the row, so it no longer sits flush with
            // the top edge of the slot content.
            Spacer(modifier = Modifier.height(4.dp))
            /* Icon */
            IconView(model = iconModel)
            /* Spacing */
            Spacer(modifier = Modifier.height(8.dp))
            // When dividerModel is null the column holds only the icon and spacers. Otherwise
            // heightIn(min = 32.dp) is chained after whatever modifier the model already carries,
            // so the caller's other modifiers are kept.
            dividerModel?.let {
                // The divider is drawn from a copy of the model, so the caller's model object is
                // not changed by the added height constraint.
                DividerView(
                    it.copy(
                        modifier = it.modifier.heightIn(min = 32.dp) // grows only when needed
                    )
                )
            }
        }

        /* 3. End column */
        endContent?.invoke()
    }
}

/**
 * Preview entry point whose appearance is driven entirely by deeplink query parameters, so one
 * composable can show many variants.
 */
@Composable
internal fun TimelineViewPreview() {
    // Each query parameter is optional, and every lookup below handles a missing one with a
    // default.
    val deeplink = LocalContext.current.deeplink()
    // The row's modifier comes from LocalModifier, so whatever the preview host provides is
    // extended, not replaced.
    val modifier = LocalModifier.current
    // The match is exact: only "Solid" gives a solid divider. Any other value, such as "solid" in
    // lower case, or a missing parameter gives Dashed.
    val dividerStyle = when (deeplink.getQueryParameter("dividerStyle")) {
        "Solid" -> DividerView.DividerStyle.Solid
        else -> DividerView.DividerStyle.Dashed
    }
    // The token default is used when the parameter is absent, or when colourFrom yields null for
    // the given name.
    val dividerColor = deeplink.getQueryParameter("dividerColor")?.let {
        DesignTokens.colourFrom(it)
    } ?: DesignTokens.comp.timeline.divider.colour
    // Same fallback pattern as the colours: an absent parameter, or a null from iconFrom, gives
    // the stop_circle icon.
    val iconImage = deeplink.getQueryParameter("icon")?.let {
        DesignTokens.iconFrom(it)
    } ?: DesignTokens.icon.main.av.stop_circle
    // The icon colour is resolved separately from the divider colour, so the two can be overridden
    // independently.
    val iconColor = deeplink.getQueryParameter("iconColor")?.let {
        DesignTokens.colourFrom(it)
    } ?: DesignTokens.comp.timeline.icon.colour

    // A fixed 100dp by 328dp frame is added after the host modifier, so the divider's 32dp minimum
    // can be seen stretching inside a known height.
    TimelineView(
        modifier = modifier
            .height(100.dp)
            .width(328.dp),
        iconModel = IconView.Model(
            icon = iconImage,
            imageSize = DesignTokens.iconSize.s.width.dp,
            colorFilter = ColorFilter.tint(iconColor.color())
        ),
        dividerModel = DividerView.Model(
            modifier = Modifier.heightIn(min = 32.dp), // grows only when needed
            colour = dividerColor.color(),
            orientation = DividerView.Orientation.Vertical,
            style = dividerStyle
        ),
        startContent = {
            Column(
                modifier = Modifier
                    .width(58.dp)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                /* Primary text */
                TextView(
                    text = deeplink.getQueryParameter("startPrimaryText") ?: "Text",
                    color = DesignTokens.primaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.run { bodyMediumTextStyle }
                )
                /* Secondary text */
                TextView(
                    text = deeplink.getQueryParameter("startSecondaryText") ?: "2nd text",
                    color = DesignTokens.secondaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.bodyRegularTextStyle
                )
                // The start column is fixed at 58dp wide and right-aligned, so all three start
                // texts, each up to two lines, end against the icon column.
                TextView(
                    text = deeplink.getQueryParameter("startSupportingText") ?: "Supporting text",
                    color = DesignTokens.secondaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.run { captionTextStyle }
                )
            }
        },
        endContent = {
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                /* Primary text */
                TextView(
                    text = deeplink.getQueryParameter("endPrimaryText") ?: "Primary text can go to second line",
                    color = DesignTokens.primaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.run { bodyMediumTextStyle }
                )
                /* Secondary text */
                TextView(
                    text = deeplink.getQueryParameter("endSecondaryText") ?: "Secondary text",
                    color = DesignTokens.secondaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.bodyRegularTextStyle
                )
                // The end column has no width set and takes the row's remaining space. Its texts
                // are left-aligned and also capped at two lines each.
                TextView(
                    text = deeplink.getQueryParameter("endSupportingText") ?: "Supporting text",
                    color = DesignTokens.secondaryTextColour.color(),
                    maxLines = 2,
                    style = DesignTokens.run { captionTextStyle }
                )
            }
        }
    )
}
