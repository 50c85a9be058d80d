/*
 * Renders a compact travel itinerary card in Jetpack Compose: a one-line annotated caption with an
 * optional icon, then a row holding carrier logos, departure texts, a middle segment and arrival
 * texts. TravelSummaryView builds the layout, and its Type picks the middle segment: TIME_BASED
 * draws a duration above a dashed line between two dots, with a stop label and details icon over
 * the line, while any other type shows a single stop icon. CarrierLogo fills a fixed 36dp slot
 * with diagonally stacked logos, or with a placeholder when there are none.
 * TravelSummaryViewPreview reads query parameters from the context's deeplink, falls back to
 * sample values for any that are absent, and passes the result to TravelSummaryView. All colours,
 * type styles and spacings come from ThemeRegistry and the helper objects.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.DividerView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.highlightInHtml
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import sizes.SizeHelpers
import styles.StyleHelpers
import tokens.TokenHelpers
import unnamed.ComposeNodeHelpers

/**
 * Nullable secondary texts are drawn only when isSet() holds for them, and their spacers go with
 * them. timeText and stopType are the exception: in TIME_BASED mode they go straight to TextView.
 * The color parameter applies only to the top caption; the other texts use theme colours. The icon
 * defaults are built from ThemeRegistry whenever the caller does not supply them.
 */
@Composable
fun TravelSummaryView(
    modifier: Modifier,
    type: TravelSummaryView.Type = TravelSummaryView.Type.DESTINATION_BASED,
    topAnnotatedText: String,
    color: Color = ComposeNodeHelpers.secondaryTextColor(ThemeRegistry),
    leadingIcon: IconView.Model? = null,
    carrierLogos: List<ImageView.Model>? = null,
    leftPrimaryText: String,
    leftSecondaryText: String? = null,
    leftSupportingText: String? = null,
    timeText: String? = null,
    stopType: String? = null,
    rightPrimaryText: String,
    rightValueText: String? = null,
    rightSecondaryText: String? = null,
    rightSecondaryValueText: String? = null,
    rightSupportingText: String? = null,
    stopIcon: IconView.Model = IconView.Model(
        icon = ThemeRegistry.icon.custom.flight_2,
        colorFilter = StyleHelpers.contentPrimaryTint(ThemeRegistry, ColorFilter.Companion)
    ),
    detailsIcon: IconView.Model = IconView.Model(
        icon = ThemeRegistry.icon.main.actions.info,
        size = SizeHelpers.getSpacing30Px(ThemeRegistry).dp,
        colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_link.color())
    ),
    carrierPlaceholderIcon: IconView.Model = IconView.Model(
        icon = ThemeRegistry.icon.custom.flight_2,
        colorFilter = StyleHelpers.contentPrimaryTint(ThemeRegistry, ColorFilter.Companion)
    ),
) {
    val theme = ThemeRegistry

    // The whole card is painted with container_none. The stop label below uses the same colour, so
    // it blends into the card while covering the dashes under it.
    Box(
        modifier = modifier.background(theme.sys.colour.container_none.color()),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(TokenHelpers.spacing10Px(theme).dp),
                verticalAlignment = Alignment.Top
            ) {
                // The text is null because the content arrives as highlightedText built from the
                // HTML markup. weight(1f, fill = false) lets a long caption shrink and ellipsize
                // instead of pushing the trailing leading icon out of the row.
                TextView(
                    text = null,
                    highlightedText = topAnnotatedText.highlightInHtml(),
                    textStyle = StyleHelpers.captionTextMediumStyle(theme),
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, fill = false)
                )

                // When present, the leading icon sits to the right of the caption, separated by
                // the row's spacing.
                if (leadingIcon != null) {
                    IconView(leadingIcon)
                }
            }

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(StyleHelpers.spacing20Px(theme).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Several logos are stacked up and to the right, so anchoring at BottomStart
                // leaves room for them inside the box. A single logo, or the placeholder when the
                // list is null or empty, is centred.
                val alignment =
                    if ((carrierLogos?.size ?: 0) > 1) Alignment.BottomStart else Alignment.Center
                // The box is 36dp and each logo is 24dp. For example, three logos with a 4dp step
                // put the topmost one at (8dp, -8dp), so its right edge reaches 32dp. Two logos
                // with an 8dp step also end at (8dp, -8dp).
                Box(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .size(36.dp),
                    contentAlignment = alignment
                ) {
                    CarrierLogo(carrierLogos, carrierPlaceholderIcon)
                }
                // The departure column is capped at 48dp, so each of its texts is limited to one
                // ellipsized line.
                Column(modifier = Modifier.widthIn(max = 48.dp)) {
                    TextView(
                        text = leftPrimaryText,
                        textStyle = theme.sys.typescale.body_text_medium.textStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Row {
                        if (leftSecondaryText.isSet()) {
                            TextView(
                                text = leftSecondaryText,
                                textStyle = StyleHelpers.captionTextMediumStyle(theme),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // The 4dp gap is added only together with the supporting text. Without it,
                        // nothing trails the secondary text.
                        if (leftSupportingText.isSet()) {
                            Spacer(Modifier.width(4.dp))
                            TextView(
                                text = leftSupportingText,
                                color = ComposeNodeHelpers.secondaryTextColor(theme),
                                textStyle = StyleHelpers.captionTextMediumStyle(theme),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }

                // weight(1f) gives the middle segment all the width that the two 48dp-capped
                // columns and the logo box leave over. DESTINATION_BASED pins it to the top of the
                // row, and every other type centres it vertically.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(
                            if (type == TravelSummaryView.Type.DESTINATION_BASED) Alignment.Top
                            else Alignment.CenterVertically
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (type == TravelSummaryView.Type.TIME_BASED) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            TextView(
                                text = timeText,
                                color = ComposeNodeHelpers.secondaryTextColor(theme),
                                textStyle = theme.sys.typescale.caption_text_small.textStyle(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The line has a fixed 126dp width. The two 4dp dots and the spacers
                            // take their share, and the dashed divider, through weight(1f), takes
                            // whatever is left.
                            Row(
                                modifier = Modifier.width(126.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(4.dp)
                                        .background(ComposeNodeHelpers.secondaryTextColor(theme), shape = CircleShape)
                                )
                                ComposeNodeHelpers.widthSpacer(2f, Modifier)
                                // Dashes and gaps are 2dp each. The trailing lambda is the content
                                // placed on the divider, here the stop label.
                                DividerView(
                                    modifier = Modifier.weight(1f),
                                    style = DividerView.DividerStyle.Dashed,
                                    dashWidth = 2.dp,
                                    gapWidth = 2.dp
                                ) {
                                    // Stop label drawn over the dashed line
                                    Row(modifier = Modifier.background(theme.sys.colour.container_none.color())) {
                                        // The 2dp spacers at both ends of the label pad its opaque
                                        // background, so the dashes stop a little short of the
                                        // text.
                                        Spacer(Modifier.width(2.dp))
                                        TextView(
                                            text = stopType,
                                            color = theme.sys.colour.interactive_link.color(),
                                            textStyle = theme.sys.typescale.caption_text_small.textStyle(),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        ComposeNodeHelpers.widthSpacer(1f, Modifier)
                                        // The details icon follows the stop label inside the same
                                        // background, separated by the helper spacer above.
                                        IconView(detailsIcon)
                                        Spacer(Modifier.width(2.dp))
                                    }
                                }
                                Spacer(Modifier.width(2.dp))
                                Box(
                                    modifier = Modifier
                                        .size(4.dp)
                                        .background(ComposeNodeHelpers.secondaryTextColor(theme), shape = CircleShape)
                                )
                            }
                        }
                    } else {
                        // Any type other than TIME_BASED shows only stopIcon, and timeText and
                        // stopType are ignored.
                        IconView(stopIcon)
                    }
                }

                // The arrival column mirrors the departure column. It is capped at 48dp and
                // end-aligned, so its texts hug the right edge.
                Column(
                    modifier = Modifier.widthIn(max = 48.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.Top) {
                        // fill = false lets the primary text shrink and ellipsize, which keeps the
                        // value text beside it visible.
                        TextView(
                            text = rightPrimaryText,
                            textStyle = TokenHelpers.primaryTextStyle(theme),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f, fill = false)
                        )
                        // The value text is top-aligned next to the primary text and is not given
                        // an ellipsis overflow.
                        if (rightValueText.isSet()) {
                            TextView(
                                text = rightValueText,
                                textStyle = theme.sys.typescale.caption_text_small.textStyle(),
                                maxLines = 1
                            )
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (rightSecondaryText.isSet()) {
                            TextView(
                                text = rightSecondaryText,
                                textStyle = StyleHelpers.captionTextMediumStyle(theme),
                                maxLines = 1
                            )
                        }
                        // For example, a value of "+10" is cut to "+1".
                        if (rightSecondaryValueText.isSet()) {
                            // Only the first two characters are shown
                            TextView(
                                text = rightSecondaryValueText?.take(2),
                                textStyle = theme.sys.typescale.caption_text_small.textStyle(),
                                maxLines = 1
                            )
                        }
                        if (rightSupportingText.isSet()) {
                            Spacer(Modifier.width(4.dp))
                            TextView(
                                text = rightSupportingText,
                                color = ComposeNodeHelpers.secondaryTextColor(theme),
                                textStyle = StyleHelpers.captionTextMediumStyle(theme),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A null or empty list falls through to the placeholder icon. Otherwise every model is drawn, each
 * as a copy with a size and offset added to its own modifier.
 */
@Composable
fun CarrierLogo(list: List<ImageView.Model>?, carrierPlaceholderIcon: IconView.Model) {
    if (!list.isNullOrEmpty()) {
        // Logos are stacked diagonally; fewer logos get a wider offset
        val offset = if (list.count() > 2) 4 else 8
        // Reversing the list draws the last logo first at offset 0, so the first logo in the list
        // is drawn last at the largest offset. For two logos with an 8dp step, the second sits at
        // (0, 0) and the first at (8dp, -8dp), that is, right and up.
        list.reversed().forEachIndexed { index, model ->
            ImageView(model.copy(modifier = model.modifier.size(24.dp).offset((offset * index).dp, (-offset * index).dp)))
        }
    } else {
        IconView(carrierPlaceholderIcon)
    }
}

/**
 * Sample host driven by the deeplink on the current context. Each query parameter overrides one
 * argument, and the modifier comes from LocalModifier.
 */
@Composable
fun TravelSummaryViewPreview() {
    val uri = LocalContext.current.deeplink()
    val modifier = LocalModifier.current
    val urls = listOf(
        ImageView.Model(
            url = "https://static.cdn.example/flights/images/airlines/logos/64/AK.png",
        ),
        ImageView.Model(
            url = "https://static.cdn.example/flights/images/airlines/logos/64/QR.png",
        ),
        ImageView.Model(
            url = "https://static.cdn.example/flights/images/airlines/logos/64/3K.png",
        ),
    )
    // Only the two exact labels are recognised. A missing or unknown type falls back to
    // DESTINATION_BASED.
    val viewType: TravelSummaryView.Type = when (uri.getQueryParameter("type")) {
        "Time Based" -> TravelSummaryView.Type.TIME_BASED
        "Destination Based" -> TravelSummaryView.Type.DESTINATION_BASED
        else -> TravelSummaryView.Type.DESTINATION_BASED
    }
    // A missing parameter counts as "1". Values "1" to "3" take that many leading sample logos,
    // and any other value yields null, which shows the placeholder icon.
    val carrierLogos: List<ImageView.Model>? =
        when (uri.getQueryParameter("carrier_logo") ?: "1") {
            "1" -> urls.subList(0, 1)
            "2" -> urls.subList(0, 2)
            "3" -> urls.subList(0, 3)
            else -> null
        }

    // The default caption holds HTML font markup, which highlightInHtml in TravelSummaryView turns
    // into styled text.
    val topText: String =
        uri.getQueryParameter("tertiaryText") ?: ("This is for <font color='#8D1414'>tertiary</font> text")
    // The colour falls back to the secondary text colour when the parameter is absent or
    // colourFrom resolves nothing.
    val textColor: Color =
        uri.getQueryParameter("tertiaryTextColor")
            ?.let { ThemeRegistry.colourFrom(it) }
            ?.color()
            ?: ComposeNodeHelpers.secondaryTextColor(ThemeRegistry)

    // The link is resolved through ThemeRegistry.iconFrom further down.
    val iconLink: String = uri.getQueryParameter("tertiaryIcon") ?: "pd.icon.main.alerts.warning"

    // Every text slot falls back to a non-empty sample value, so by default all optional texts are
    // present.
    val leftPrimaryText: String = uri.getQueryParameter("primaryText1") ?: "14:50"
    val leftSecondaryText: String = uri.getQueryParameter("secondaryText1") ?: "HND"
    val timeText: String = uri.getQueryParameter("time") ?: "3h 15m"
    val leftSupportingText: String = uri.getQueryParameter("supportingText1") ?: "Support"
    val stopType: String = uri.getQueryParameter("stopType") ?: "Non stop"

    val rightPrimaryText: String = uri.getQueryParameter("primaryText2") ?: "22:40"
    val rightValueText: String = uri.getQueryParameter("valueText") ?: "+1"
    val rightSecondaryText: String = uri.getQueryParameter("secondaryText2") ?: "KUL"
    val rightSecondaryValueText: String = uri.getQueryParameter("secondaryValueText") ?: "+1"
    val rightSupportingText: String = uri.getQueryParameter("supportingText2") ?: "Support"

    val icon = ThemeRegistry.iconFrom(iconLink)
    // An unresolvable icon link gives a null model, so the caption row shows no leading icon. The
    // tint follows the same fallback chain as the caption colour.
    val iconModel = if (icon != null) {
        IconView.Model(
            icon = icon,
            size = ComposeNodeHelpers.iconSize(ThemeRegistry).dp,
            colorFilter = ColorFilter.tint(
                uri.getQueryParameter("tertiaryIconColor")
                    ?.let { ThemeRegistry.colourFrom(it) }
                    ?.color()
                    ?: ComposeNodeHelpers.secondaryTextColor(ThemeRegistry)
            )
        )
    } else {
        null
    }

    // stopIcon, detailsIcon and carrierPlaceholderIcon are not passed, so their defaults from
    // TravelSummaryView apply.
    TravelSummaryView(
        modifier = modifier.padding(horizontal = 4.dp),
        type = viewType,
        topAnnotatedText = topText,
        color = textColor,
        leadingIcon = iconModel,
        carrierLogos = carrierLogos,
        leftPrimaryText = leftPrimaryText,
        leftSecondaryText = leftSecondaryText,
        leftSupportingText = leftSupportingText,
        timeText = timeText,
        stopType = stopType,
        rightPrimaryText = rightPrimaryText,
        rightSecondaryText = rightSecondaryText,
        rightValueText = rightValueText,
        rightSecondaryValueText = rightSecondaryValueText,
        rightSupportingText = rightSupportingText
    )
}
