/*
 * Draws a bottom action bar in Compose: a divider, an optional one-line supporting-text strip,
 * then a row with a summary block on the left and one or two buttons on the right. The model
 * overload copies a StickyBottomBarView.Model field by field into the parameter overload, which
 * holds all the layout logic. The left block is either the caller's customView or a built-in
 * column: a value line (preceding text, value, suffix, icon) above a second line (strike price,
 * label, secondary text). How the button area and the primary button are sized depends on which of
 * these optional inputs are null. The preview stacks several configurations, reading strings from
 * deeplink query parameters with literal fallbacks.
 */
@file:JvmName("StickyBottomBarViewKt")

package com.lannotix.phoenix.components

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.textStyle
import dimens.spacing10Px
import dimens.spacing20Px
import dimens.spacing30Px
import dimens.spacing50Px
import textstyles.captionTextStyle
import unnamed.ComposeNodeHelper
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink

/**
 * Forwards every model field to the parameter overload; a field added to the model but not passed
 * here falls back to that overload's default.
 */
@Composable
fun StickyBottomBarView(model: StickyBottomBarView.Model) {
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
        customView = model.customView
    )
}

/**
 * Only primaryButton is required; every other input is optional or has a design-token default, and
 * a null or empty optional hides its part of the bar.
 */
@Composable
fun StickyBottomBarView(
    modifier: Modifier = Modifier,
    primaryButton: ButtonView.ButtonModel,
    secondaryButton: ButtonView.ButtonModel? = null,
    supportingText: String? = null,
    supportingTextColor: Color = ComposeNodeHelper.defaultPrimaryColor(),
    icon: IconView.Model? = null,
    valuePrecedingText: String? = null,
    valuePrecedingColor: Color = ComposeNodeHelper.defaultSecondaryColor(),
    valueEndColor: Color = ComposeNodeHelper.defaultSecondaryColor(),
    value: String? = null,
    valueEndWith: String? = null,
    valueColor: Color = ComposeNodeHelper.defaultSecondaryColor(),
    secondaryText: String? = null,
    secondaryTextColor: Color = ComposeNodeHelper.defaultPrimaryColor(),
    bottomPadding: Dp = DesignTokens.spacing50Px.dp,
    strikePrice: String? = null,
    strikePriceColor: Color = ComposeNodeHelper.defaultPrimaryColor(),
    strikePriceStyle: TextStyle = DesignTokens.captionTextStyle(),
    labelView: LabelView.LabelModel? = null,
    customView: (@Composable () -> Unit)? = null
) {
    // Local alias for shorter token paths; later lines mix ds and DesignTokens, and both refer to
    // the same object.
    val ds: DesignTokens = DesignTokens

    // The caller's modifier and the container_none background apply to the whole bar, strip and
    // divider included.
    Column(
        modifier = modifier.background(ds.sys.colour.container_none.color()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is drawn on every call, before any optional content.
        DividerView(color = ds.sys.colour.container_medium.color())
        // isNullOrEmpty treats an empty string like null, so no empty strip is drawn; the check
        // also smart-casts supportingText to String for TextView.
        if (!supportingText.isNullOrEmpty()) {
            // The background comes before the padding in the chain, so the tinted area includes
            // the padding; text is cut to one line with an ellipsis and centred in the column.
            TextView(
                text = supportingText,
                modifier = Modifier
                    .background(ds.sys.colour.container_low.color())
                    .padding(
                        horizontal = DesignTokens.spacing20Px.dp,
                        vertical = DesignTokens.spacing10Px.dp
                    )
                    .align(Alignment.CenterHorizontally),
                color = supportingTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignTokens.captionTextStyle()
            )
        }
        // Sides use a fixed 16dp, the top uses spacing30Px, and the bottom uses bottomPadding,
        // which defaults to spacing50Px.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = DesignTokens.spacing30Px.dp, end = 16.dp, bottom = bottomPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The left area has weight 1f, so it only gets the width the button row leaves over.
            // customView?.invoke() returns Unit, which is non-null, so the Elvis branch builds the
            // default Column only when customView is null.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A custom view replaces the default price block
                customView?.invoke() ?: Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Centred vertically, so the 16dp icon and the caption suffix line up with the
                    // larger value text.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The size of the preceding text depends on the digits in value, not in
                        // itself, so prefix and value switch font together.
                        if (!valuePrecedingText.isNullOrEmpty()) {
                            // Long values get a smaller font for the preceding text as well
                            val count = value?.filter { it.isDigit() }?.length ?: 0
                            // Example: "2,169.00" has 6 digits, so heading_3; "12,345,678.00" has
                            // 10, so body_text_medium. A null value counts as 0 digits, giving
                            // heading_3.
                            val style = if (count > 7) {
                                textStyle(ds.sys.typescale.body_text_medium)
                            } else {
                                textStyle(ds.sys.typescale.heading_3)
                            }
                            TextView(
                                text = valuePrecedingText,
                                color = valuePrecedingColor,
                                style = style
                            )
                        }
                        // The isNullOrEmpty contract smart-casts value to String, which is why
                        // filter below needs no safe call.
                        if (!value.isNullOrEmpty()) {
                            if (!valuePrecedingText.isNullOrEmpty()) {
                                // The gap is added only when a prefix was drawn, so a value alone
                                // has no leading space.
                                Spacer(modifier = Modifier.width(DesignTokens.spacing10Px.dp))
                            }
                            val digits = value.filter { it.isDigit() }
                            // Uses the same more-than-7-digits threshold as the prefix; if the two
                            // drift apart, prefix and value get different sizes.
                            val style = if (digits.length > 7) {
                                textStyle(ds.sys.typescale.body_text_medium)
                            } else {
                                textStyle(ds.sys.typescale.heading_3)
                            }
                            TextView(
                                text = value,
                                color = valueColor,
                                style = style
                            )
                        }

                        // The suffix always gets a leading gap, even when no value is shown before
                        // it.
                        if (!valueEndWith.isNullOrEmpty()) {
                            Spacer(modifier = Modifier.width(DesignTokens.spacing10Px.dp))
                            TextView(
                                text = valueEndWith,
                                color = valueEndColor,
                                style = textStyle(ds.sys.typescale.caption_text_medium)
                            )
                        }

                        // The icon also gets a leading gap whatever precedes it.
                        if (icon != null) {
                            Spacer(modifier = Modifier.width(DesignTokens.spacing10Px.dp))
                            // The copy replaces the caller's modifier and tint with a 16dp size
                            // and the interactive_link colour; the other model fields are kept.
                            IconView(
                                model = icon.copy(
                                    modifier = Modifier.size(16.dp),
                                    tint = ColorFilter.tint(ds.sys.colour.interactive_link.color())
                                )
                            )
                        }
                    }
                    // The second line sits under the value line, in the same left column.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only null is checked here, so an empty strikePrice still adds an empty
                        // TextView, unlike the isNullOrEmpty checks elsewhere.
                        if (strikePrice != null) {
                            TextView(
                                text = strikePrice,
                                color = strikePriceColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = strikePriceStyle
                            )
                        }

                        // Shown whenever a label model is passed, between the strike price and the
                        // secondary text.
                        if (labelView != null) {
                            LabelView(model = labelView)
                        }

                        // Secondary text uses the caption style and is hidden when empty.
                        if (!secondaryText.isNullOrEmpty()) {
                            TextView(
                                text = secondaryText,
                                color = secondaryTextColor,
                                style = DesignTokens.captionTextStyle()
                            )
                        }
                    }
                }
            }

            // Checks only value and secondaryText, and only for null: an empty value string still
            // selects End.
            val horizontalArrangement = if (value == null && secondaryText == null) {
                Arrangement.SpaceBetween
            } else {
                Arrangement.End
            }
            // With none of the left-side inputs set, the row is measured unweighted with
            // fillMaxWidth and takes the whole width, so the weighted left area gets nothing.
            // Otherwise both halves have weight 1f and split the width equally.
            Row(
                modifier = if (customView == null && value == null && secondaryText == null &&
                    strikePrice == null && labelView == null
                ) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.fillMaxWidth().weight(1f)
                },
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top
            ) {

                // The secondary button always uses the SECONDARY style, zero horizontal padding
                // and the "secondary_button" test tag, overriding those fields from the caller's
                // model.
                if (secondaryButton != null) {
                    ButtonView(
                        model = secondaryButton.copy(
                            modifier = Modifier.weight(1f).testTag("secondary_button"),
                            style = ButtonView.Styles.SECONDARY,
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = DesignTokens.spacing30Px.dp)
                        )
                    )
                    // This gap uses the ref.space spacing20 token rather than the spacing*Px
                    // constants used elsewhere.
                    Spacer(modifier = Modifier.width(ds.ref.space.spacing20.px.dp))
                }

                // The primary button fills the row only when there is no secondary button and
                // value and secondaryText are null. Otherwise it takes weight 1f and shares the
                // width equally with the secondary button. strikePrice and labelView are not part
                // of this check.
                ButtonView(
                    model = primaryButton.copy(
                        modifier = (if (secondaryButton == null && value == null && secondaryText == null) {
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.weight(1f)
                        }).testTag("primary_button"),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = DesignTokens.spacing30Px.dp)
                    )
                )
            }
        }
    }
}

/**
 * Preview with system UI, showing several configurations of the bar stacked vertically.
 */
@Preview(showSystemUi = true)
@Composable
fun StickyBottomBarViewPreview() {
    // The deeplink comes from the current context. Each getQueryParameter call that returns null
    // falls back to its literal, so the preview can be driven by query parameters.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    // Scrolls vertically, because the stacked bars can be taller than the preview screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses almost every slot: both buttons, supporting strip, prefix, value with 6 digits (so
        // heading_3), suffix, strike price, label and secondary text.
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Book now",
                onClick = {}
            ),
            secondaryButton = ButtonView.ButtonModel(text = "cancel", onClick = {}),
            supportingText = deeplink.getQueryParameter("supportingText")
                ?: "Lowest all-in fare in MYR for 1 adult",
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            valueEndWith = deeplink.getQueryParameter("valueEndWith") ?: "pts",
            secondaryText = "for 2 guests",
            strikePrice = deeplink.getQueryParameter("strikeThroughPrice") ?: "MYR 1,000.00",
            labelView = LabelView.LabelModel(
                style = LabelView.Style.TONED_SUCCESS,
                text = deeplink.getQueryParameter("labelText") ?: "26% OFF",
                onClick = {}
            )
        )

        // Without secondary button
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Continue",
                onClick = {}
            )
        )
        // With icon
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Continue",
                onClick = {}
            ),
            icon = IconView.Model(icon = DesignTokens.icon.main.navigation.keyboard_arrow_up),
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "for 2 guests",
        )

        // Value and secondary text without an icon or suffix; non-null value makes the button row
        // weighted and End-aligned.
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Continue",
                onClick = {}
            ),
            valuePrecedingText = deeplink.getQueryParameter("valueStartWith") ?: "MYR",
            value = deeplink.getQueryParameter("value") ?: "2,169.00",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "You will pay RM0 now",
        )

        // With a long supporting text and no value, the strip shows one ellipsized line and the
        // primary button fills the full width.
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Apply",
                onClick = {}
            ),
            supportingText = deeplink.getQueryParameter("supportingText")
                ?: "Enter your content from the sidebar icon. Up to 1 line and if its more"
        )

        // Two buttons and no left content: the button row is unweighted and full width, so the two
        // weighted buttons split it equally.
        StickyBottomBarView(
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("text") ?: "Cancel",
                onClick = {}
            ),
            secondaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("secondaryButtonText") ?: "Apply",
                onClick = {}
            )
        )
    }
}
