package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.ThemeRegistry
import app.phoenix.trace.ComposeHelpers.getContentSecondaryColor
import app.phoenix.trace.ComposeHelpers.getInteractiveLinkColor
import dimens.spacing50Px
import textstyles.captionTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview

class StickyBottomBarView {
    /**
     * Omitted colours and bottom padding are read from ThemeRegistry when each model is built, so
     * a model keeps the theme values from that moment. strikePriceStyle has no default and must
     * always be passed. Equality compares customView by reference, so a fresh lambda makes
     * otherwise identical models unequal.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val primaryButton: ButtonView.Model,
        val secondaryButton: ButtonView.Model? = null,
        val supportingText: String? = null,
        val supportingTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val icon: IconView.Model? = null,
        val valuePrecedingText: String? = null,
        val valuePrecedingColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val value: String? = null,
        val valueColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val secondaryText: String? = null,
        val secondaryTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val valueEndColor: Color = getInteractiveLinkColor(ThemeRegistry),
        val valueEndWith: String? = null,
        val bottomPadding: Dp = Dp(ThemeRegistry.spacing50Px()),
        val strikePrice: String? = null,
        val strikePriceColor: Color = getContentSecondaryColor(ThemeRegistry),
        val strikePriceStyle: TextStyle,
        val labelView: LabelView.Model? = null,
        val customView: (@Composable () -> Unit)? = null,
        val buttonSpacing: Dp = ThemeRegistry.ref.space.spacing20.px.dp,
    ) {
        /**
         * Default can only be called during composition; every optional field keeps its
         * constructor default.
         */
        companion object {
            // Builds a model with the theme's caption style for the strike price.
            @Composable
            fun Default(
                modifier: Modifier = Modifier,
                primaryButton: ButtonView.Model,
            ) = Model(
                modifier = modifier,
                primaryButton = primaryButton,
                strikePriceStyle = ThemeRegistry.captionTextStyle(),
            )
        }
    }
}

/**
 * Renders a [StickyBottomBarView.Model] by passing each of its fields to [StickyBottomBarView].
 */
@Composable
fun StickyBottomBarView(model: StickyBottomBarView.Model) {
    // Every model field is passed straight through, so defaults come from the model rather than
    // from the parameter defaults below.
    StickyBottomBarView(
        modifier = model.modifier,
        primaryButton = model.primaryButton,
        secondaryButton = model.secondaryButton,
        supportingText = model.supportingText,
        supportingTextColor = model.supportingTextColor,
        icon = model.icon,
        valuePrecedingText = model.valuePrecedingText,
        valuePrecedingColor = model.valuePrecedingColor,
        valueEndColor = model.valueEndColor,
        value = model.value,
        valueEndWith = model.valueEndWith,
        valueColor = model.valueColor,
        secondaryText = model.secondaryText,
        secondaryTextColor = model.secondaryTextColor,
        bottomPadding = model.bottomPadding,
        strikePrice = model.strikePrice,
        strikePriceColor = model.strikePriceColor,
        strikePriceStyle = model.strikePriceStyle,
        labelView = model.labelView,
        customView = model.customView,
        buttonSpacing = model.buttonSpacing
    )
}

/**
 * Sticky Bottom Bar component that provides users with primary and optional secondary actions to progress through a flow.
 *
 * The StickyBottomBarView component presents a container with optional supporting text,
 * price information, and action buttons.
 *
 * ## Features
 * - **Primary Action**: Required primary button for main action (e.g., "Next", "Confirm")
 * - **Secondary Action**: Optional secondary button shown before the primary button (e.g., "Apply", "Cancel")
 * - **Supporting Text**: Optional supporting text above the content row
 * - **Price Display**: Optional price information with preceding text, value, and suffix support (e.g., "MYR 2,169.00 pts")
 * - **Strike Price**: Optional strike-through price shown below the value (e.g., "MYR 1,000.00")
 * - **Icon Support**: Optional icon to the right of the price for visual indication (e.g., dropdown arrow)
 * - **Value Colors**: Configurable colors for preceding text, value, and suffix
 * - **Secondary Text**: Optional secondary text below the price (e.g., "for 2 guests")
 * - **Customization**: Supports a custom composable via `customView` in place of the price section
 * - **Label Support**: Optional label shown after the strike-through price
 *
 * ## Layout
 * - Divider at the top, followed by the optional supporting text
 * - Row with 16dp horizontal padding and [bottomPadding] at the bottom, holding the price section
 *   (or [customView]) and the buttons
 *
 * @param modifier The modifier to be applied to the sticky container
 * @param primaryButton The primary button
 * @param secondaryButton Optional secondary button for alternative actions (displayed before the primary button)
 * @param supportingText Optional supporting text to display above the buttons
 * @param supportingTextColor Color for supporting text (defaults to content.secondary)
 * @param icon Optional icon to display to the right of the price (e.g., dropdown arrow)
 * @param valuePrecedingText Optional text to display before the value (e.g., "from")
 * @param valuePrecedingColor Color for value preceding text (defaults to content.interactiveLink)
 * @param valueEndColor Color for the suffix after the value (defaults to content.interactiveLink)
 * @param value Optional value to display (e.g., "2,169.00")
 * @param valueEndWith Optional suffix after the value (e.g., "/pt")
 * @param valueColor Color for value (defaults to content.interactiveLink)
 * @param secondaryText Optional secondary text to display below the price (e.g., "for 2 guests")
 * @param secondaryTextColor Color for secondary text (defaults to content.secondary)
 * @param bottomPadding Bottom padding of the content row
 * @param strikePrice Optional strike-through price to display below the main price (e.g., "MYR 1,000.00")
 * @param strikePriceColor Color for strike-through price (defaults to content.secondary)
 * @param strikePriceStyle Text style for strike-through price (defaults to caption text style)
 * @param labelView Optional label to display after the strike-through price (default: null)
 * @param customView Optional custom view to replace the price section. When provided, this completely replaces the default price section content.
 */
@Composable
fun StickyBottomBarView(
    modifier: Modifier = Modifier,
    primaryButton: ButtonView.Model,
    secondaryButton: ButtonView.Model? = null,
    supportingText: String? = null,
    supportingTextColor: Color = ThemeRegistry.sys.colour.content_secondary.color(),
    icon: IconView.Model? = null,
    valuePrecedingText: String? = null,
    valuePrecedingColor: Color = ThemeRegistry.sys.colour.interactive_link.color(),
    valueEndColor: Color = ThemeRegistry.sys.colour.interactive_link.color(),
    value: String? = null,
    valueEndWith: String? = null,
    valueColor: Color = ThemeRegistry.sys.colour.interactive_link.color(),
    secondaryText: String? = null,
    secondaryTextColor: Color = ThemeRegistry.sys.colour.content_secondary.color(),
    bottomPadding: Dp = ThemeRegistry.ref.space.spacing60.px.dp,
    strikePrice: String? = null,
    strikePriceColor: Color = ThemeRegistry.sys.colour.content_secondary.color(),
    strikePriceStyle: TextStyle = textStyle(ThemeRegistry.sys.typescale.caption_text),
    labelView: LabelView.Model? = null,
    customView: (@Composable () -> Unit)? = null,
    buttonSpacing: Dp = ThemeRegistry.ref.space.spacing20.px.dp
) {
    // The container_none background is applied after the caller's modifier, so it sits inside any
    // padding the caller adds.
    Column(modifier = modifier.background(color = ThemeRegistry.sys.colour.container_none.color()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Divider at top of container
        Divider(modifier = Modifier.fillMaxWidth(),
            color = ThemeRegistry.sys.colour.container_medium.color()
        )

        // Supporting text above the row (optional)
        if (!supportingText.isNullOrEmpty()) {
            // The text is limited to one line with an ellipsis and centred horizontally. The
            // container_low background covers only the padded text, not the full width.
            TextView(
                text = supportingText,
                modifier = Modifier
                    .background(color = ThemeRegistry.sys.colour.container_low.color())
                    .padding(horizontal = ThemeRegistry.ref.space.spacing40.px.dp, vertical = ThemeRegistry.ref.space.spacing10.px.dp)
                    .align(Alignment.CenterHorizontally),
                color = supportingTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(ThemeRegistry.sys.typescale.caption_text)
            )
        }
        // The horizontal padding is a fixed 16dp, while the top and bottom use theme spacing. The
        // bottom comes from bottomPadding, so callers can leave room for system insets.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = ThemeRegistry.ref.space.spacing20.px.dp, end = 16.dp,
                    bottom = bottomPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Price section, replaced by the custom view when one is provided
            Row(modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                // When a custom view is given it replaces the whole price column, so value, icon,
                // strike price, label and secondary text are not drawn. Value and secondary text
                // still decide how the buttons are laid out below.
                if (customView != null) {
                    customView()
                } else {
                    Column {
                        // Preceding text, value, suffix and icon in one row
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Value preceding text before the value (e.g., "from")
                            if (!valuePrecedingText.isNullOrEmpty()) {
                                TextView(
                                    text = valuePrecedingText,
                                    color = valuePrecedingColor,
                                    style = textStyle(ThemeRegistry.sys.typescale.caption_text_medium)
                                )
                            }

                            // Nothing is drawn for an empty value, the same as for a null one.
                            // Button layout further down, though, checks only for null.
                            if (!value.isNullOrEmpty()) {
                                // The gap before the value is added only when preceding text is
                                // shown, so a value with no prefix starts flush at the left edge.
                                if (!valuePrecedingText.isNullOrEmpty()) {
                                    Spacer(modifier = Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                                }
                                TextView(
                                    text = value,
                                    color = valueColor,
                                    style = textStyle(ThemeRegistry.sys.typescale.heading_3)
                                )
                            }

                            // Suffix after the value (if provided)
                            if (!valueEndWith.isNullOrEmpty()) {
                                // This spacer is added whenever a suffix exists, even when value
                                // is absent. The suffix then follows the preceding text or starts
                                // the row after a gap.
                                Spacer(modifier = Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                                TextView(
                                    text = valueEndWith,
                                    color = valueEndColor,
                                    style = textStyle(ThemeRegistry.sys.typescale.caption_text_medium)
                                )
                            }

                            // Icon to the right of the price (if provided)
                            if (icon != null) {
                                Spacer(modifier = Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                                // The copy fixes the icon at 16dp with the interactive-link tint,
                                // replacing any size modifier or tint set on the passed model.
                                IconView(
                                    model = icon.copy(
                                        modifier = Modifier.size(16.dp),
                                        tint = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_link.color())
                                    )
                                )
                            }
                        }

                        // Strike-through price, label and secondary text
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Only null is checked here, so an empty strike price still adds an
                            // empty TextView. The texts around it skip empty strings.
                            if (strikePrice != null) {
                                TextView(
                                    text = strikePrice,
                                    color = strikePriceColor,
                                    textDecoration = TextDecoration.LineThrough,
                                    style = strikePriceStyle
                                )
                            }

                            // No spacer separates the strike price, label and secondary text, so
                            // they sit directly next to each other.
                            if (labelView != null) {
                                LabelView(model = labelView)
                            }

                            if (!secondaryText.isNullOrEmpty()) {
                                TextView(
                                    text = secondaryText,
                                    color = secondaryTextColor,
                                    style = textStyle(ThemeRegistry.sys.typescale.caption_text)
                                )
                            }
                        }
                    }
                }
            }

            // Action buttons
            Row(
                modifier = if (customView == null && value == null && secondaryText == null &&
                    strikePrice == null && valueEndWith == null && labelView == null) Modifier.fillMaxWidth()
                    else Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = if (value == null && secondaryText == null) Arrangement.SpaceBetween
                    else Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The copy forces the SECONDARY style, weight(1f) and the "secondary_button" test
                // tag, whatever the passed model sets. Its modifier and content padding are
                // overwritten too.
                if (secondaryButton != null) {
                    ButtonView(
                        model = secondaryButton.copy(
                            modifier = Modifier.weight(1f).testTag("secondary_button"),
                            style = ButtonView.Style.SECONDARY,
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = ThemeRegistry.ref.space.spacing20.px.dp)
                        )
                    )
                    // The gap is added only together with the secondary button, so a lone primary
                    // button has no leading space.
                    Spacer(modifier = Modifier.width(buttonSpacing))
                }
                // The primary button fills the row only when there is no secondary button, value
                // or secondary text. Otherwise it takes weight(1f), so next to a secondary button
                // the two split the width equally after the spacer. The caller's modifier and
                // content padding on the model are replaced.
                ButtonView(
                    model = primaryButton.copy(
                        modifier = (if (secondaryButton == null && value == null && secondaryText == null) Modifier.fillMaxWidth()
                            else Modifier.weight(1f)).testTag("primary_button"),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = ThemeRegistry.ref.space.spacing20.px.dp)
                    )
                )
            }
        }
    }
}

// Preview composable
@Preview
@Composable
fun StickyBottomBarViewPreview() {
    // Each preview text is read from a query parameter of this deeplink. When that parameter is
    // absent, the literal after ?: is used instead.
    val deeplink = LocalContext.current.deeplink()

    Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // This preview sets every price field plus both buttons, so all the optional parts are
        // drawn together.
        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Book now", onClick = {}),
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            supportingText = deeplink.getQueryParameter("supportingText") ?: "Lowest all-in fare in MYR for 1 adult",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            valueEndWith = deeplink.getQueryParameter("valueEndWith") ?: "pts",
            strikePrice = deeplink.getQueryParameter("strikeThroughPrice") ?: "MYR 1,000.00",
            labelView = LabelView.Model(
            style = LabelView.Style.TONED_SUCCESS,
            text = deeplink.getQueryParameter("labelText") ?: "26% OFF",
            onClick = {}
            ),
            secondaryButton = ButtonView.Model(text = "cancel", onClick = {}),
            secondaryText = "for 2 guests"
        )

        // With only a primary button, no value and no secondary text, the primary button fills the
        // whole row width.
        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Continue", onClick = {}),
        )

        // This preview shows the icon placed after the value, with the secondary text below it.
        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Continue", onClick = {}),
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "for 2 guests",
            icon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.keyboard_arrow_up)
        )

        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Continue", onClick = {}),
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "You will pay RM0 now"
        )

        // The long default text shows the one-line ellipsis on supporting text.
        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Apply", onClick = {}),
            supportingText = deeplink.getQueryParameter("supportingText") ?: "Enter your content from the sidebar icon. Up to 1 line and if its more"
        )

        // With two buttons and no value, each button takes weight(1f), so they share the row
        // equally.
        StickyBottomBarView(
            primaryButton = ButtonView.Model(text = deeplink.getQueryParameter("text") ?: "Cancel", onClick = {}),
            secondaryButton = ButtonView.Model(text = deeplink.getQueryParameter("secondaryButtonText") ?: "Apply", onClick = {})
        )
    }
}
