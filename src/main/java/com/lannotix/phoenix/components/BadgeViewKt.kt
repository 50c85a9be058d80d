package com.lannotix.phoenix.components

import androidx.annotation.DrawableRes
import android.text.TextUtils
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.components.BadgeView.Style.EXTRA_LARGE_DOT
import com.lannotix.phoenix.components.BadgeView.Style.EXTRA_SMALL_DOT
import com.lannotix.phoenix.components.BadgeView.Style.LARGE_DOT
import com.lannotix.phoenix.components.BadgeView.Style.REGULAR_DOT
import com.lannotix.phoenix.components.BadgeView.Style.REGULAR_ICON
import com.lannotix.phoenix.components.BadgeView.Style.REGULAR_NUMBER
import com.lannotix.phoenix.components.BadgeView.Style.SMALL_DOT
import com.lannotix.phoenix.components.BadgeView.Style.SMALL_ICON
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterColor
import com.lannotix.phoenix.preview.getParameterInt

/**
 * Composable view that displays a badge described by a [BadgeView.Model].
 */
@Composable
public fun BadgeView(model: BadgeView.Model) {
    // Forwards every model field unchanged, so the defaults of the parameter overload apply only
    // where the model itself supplies them.
    BadgeView(
        modifier = model.modifier,
        style = model.style,
        containerColor = model.containerColor,
        contentColor = model.contentColor,
        outlineColor = model.outlineColor,
        text = model.text,
        placeHolder = model.placeHolder,
        icon = model.icon,
        digitLimit = model.digitLimit,
        size = model.size,
    )
}

/**
 * * Composable view that displays a badge
 * [BadgeView] provides multi different styles: icon, number, dot.
 * * Usage example:
 * ```
 * import androidx.compose.foundation.layout.Column
 * //...
 * Column {
 *  BadgeView(style = BadgeView.Style.SMALL_DOT)
 *  BadgeView(style = BadgeView.Style.REGULAR_ICON, icon = IconView.Model(drawableId = R.drawable.phoenix_ic_aa_placeholder))
 *  BadgeView(style = BadgeView.Style.REGULAR_NUMBER, text = "19")
 * }
 *```
 *
 * @param modifier Optional [Modifier] for badge layout.
 * @param style [BadgeView.Style] style of the badge
 * @param containerColor container color of the badge
 * @param contentColor content color applied to the badge
 * @param outlineColor Color of the outline of the badge
 * @param text text to display on the badge
 * @param digitLimit In case of [BadgeView.Style.REGULAR_NUMBER], digitLimit limits how many characters a digits-only text may show e.g a digit limit of two displays 10 as 9+
 * @param placeHolder place holder image resource
 * @param size [Dp] size of the badge
 * @param icon [IconView.Model] model which hold icon's visual representation
 */
@Composable
public fun BadgeView(
    modifier: Modifier = Modifier,
    style: BadgeView.Style = BadgeView.Style.REGULAR_DOT,
    containerColor: Color = BadgeView.containerColor(style),
    contentColor: Color = pd.comp.badge_number.text.colour.color(),
    outlineColor: Color = BadgeView.outlineColor(style),
    text: String? = null,
    digitLimit: Int = 3,
    @DrawableRes placeHolder: Int = R.drawable.phoenix_placeholder_circle,
    size: Dp = when (style) {
        // Kotlin defaults may read earlier parameters, so the size follows the chosen style;
        // REGULAR_NUMBER and EXTRA_LARGE_DOT both fall to 20.dp through else.
        EXTRA_SMALL_DOT -> 5.dp
        SMALL_DOT -> 8.dp
        REGULAR_DOT -> 12.dp
        LARGE_DOT, SMALL_ICON -> 16.dp
        REGULAR_ICON -> 24.dp
        else -> 20.dp
    },
    icon: IconView.Model? = null,
) {

    val analyticsContext = LocalAnalyticsContext.current

    //shape
    val shape = when (style) {
        EXTRA_SMALL_DOT -> pd.comp.badge_extra_small_dot.container.shape.toShape()
        SMALL_DOT -> pd.comp.badge_small_dot.container.shape.toShape()
        REGULAR_DOT -> pd.comp.badge_regular_dot.container.shape.toShape()
        LARGE_DOT -> pd.comp.badge_large_dot.container.shape.toShape()
        SMALL_ICON -> pd.comp.badge_small_icon.container.shape.toShape()
        REGULAR_ICON -> pd.comp.badge_regular_icon.container.shape.toShape()
        REGULAR_NUMBER -> pd.comp.badge_number.container.shape.toShape()
        EXTRA_LARGE_DOT -> pd.comp.badge_extra_large_dot.container.shape.toShape()
    }
    // The same shape feeds clip and border so the 1.dp outline follows the badge's outline; this
    // chain is shared by both the icon and the Badge branches.
    val sModifier = modifier
        .clip(shape)
        .border(
            width = 1.dp,
            color = outlineColor,
            shape = shape,
        )
        .trackViewEvent(analyticsContext, BadgeView.name, style.name)

    // Icon styles draw through IconView at a square size instead of a Material Badge, so text and
    // digitLimit play no part for them.
    if (style == SMALL_ICON || style == REGULAR_ICON) {
        val iconSModifier = sModifier.size(size)
        // An svg from the icon is preferred over the model's url; drawableId is passed alongside
        // either.
        val url = icon?.icon?.svg ?: icon?.url
        val drawableId = icon?.drawableId
        IconView(
            url = url,
            drawableId = drawableId,
            placeHolder = placeHolder,
            modifier = iconSModifier,
            contentDescription = icon?.icon?.name ?: "Badge Icon",
            tint = icon?.tint,
        )
    } else {

        val sizeModifier = when (style) {
            // With text only the height is fixed so the pill can widen for longer numbers; without
            // text it stays a square of size.
            REGULAR_NUMBER -> if (text != null) Modifier.height(size) else Modifier.size(size)

            else -> Modifier.size(size)
        }

        // The size modifier is appended after the shared chain, so clipping, border and tracking
        // come first in the order.
        Badge(
            modifier = sModifier.then(sizeModifier),
            containerColor = containerColor,
        ) {
            // Only REGULAR_NUMBER gets content; the dot styles render as empty Badges.
            if (style == REGULAR_NUMBER) {
                // check if the badge is only digits
                val capText = if (text != null && TextUtils.isDigitsOnly(text)) {
                    // Only digits-only text is capped, and leading zeros count toward length: with
                    // digitLimit 3, "12" stays "12" while "100" or "007" become "99+". digitLimit
                    // must be at least 1: 1 yields "+", and 0 or less makes repeat throw.
                    applyDigitLimit(text, digitLimit)
                } else {
                    text
                }
                // Null text shows as an empty string.
                TextView(
                    text = capText.orEmpty(),
                    color = contentColor,
                    style = pd.comp.badge_number.text.type.textStyle(),
                )
            }
        }
    }
}

/**
 * Applies a digit limit (e.g 10+), digit limit is included by appending sign I.e 9+, this means
 * at most we display only one placeholder by subtracting the digit limit by 1 and appending + to represent
 * digit limit. so a number below limit i.e 8, could be displayed as 8 while a number above limit
 * i.e 12 could be displayed as 9+
 */
public fun applyDigitLimit(text: String, digitLimit: Int): String = if (text.length > digitLimit - 1)
    "9".repeat(digitLimit - 1) + "+" else text

@Preview
@Composable
public fun BadgeViewPreview() {
    val deeplink = deeplink(LocalContext.current)

    val modifier = LocalModifier.current
    val styleQuery = deeplink.getQueryParameter("style")
    // A missing or unknown style query falls back to REGULAR_ICON.
    val style = when (styleQuery) {
        "EXTRA_SMALL_DOT" -> EXTRA_SMALL_DOT
        "SMALL_DOT" -> SMALL_DOT
        "REGULAR_DOT" -> REGULAR_DOT
        "LARGE_DOT" -> LARGE_DOT
        "EXTRA_LARGE_DOT" -> EXTRA_LARGE_DOT
        "SMALL_ICON" -> SMALL_ICON
        "REGULAR_ICON" -> REGULAR_ICON
        "REGULAR_NUMBER" -> REGULAR_NUMBER
        else -> REGULAR_ICON
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(50.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BadgeView(
                modifier = modifier,
                style = EXTRA_SMALL_DOT,
            )
            Spacer(modifier = Modifier.width(50.dp))
            BadgeView(
                modifier = modifier,
                style = SMALL_DOT,
            )
            Spacer(modifier = Modifier.width(50.dp))
            BadgeView(
                modifier = modifier,
                style = REGULAR_DOT,
            )
            Spacer(modifier = Modifier.width(50.dp))
            BadgeView(
                modifier = modifier,
                style = LARGE_DOT,
            )

            Spacer(modifier = Modifier.width(50.dp))
            BadgeView(
                modifier = modifier,
                style = EXTRA_LARGE_DOT,
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            BadgeView(
                modifier = modifier,
                style = SMALL_ICON,
                icon = IconView.Model(drawableId = R.drawable.phoenix_ic_aa_placeholder),
            )

            Spacer(modifier = Modifier.width(50.dp))

            // This badge appears only when the textColor parameter yields a color; otherwise the
            // row holds the small icon alone.
            deeplink.getParameterColor("textColor")?.let {
                BadgeView(
                    modifier = modifier,
                    style = style,
                    contentColor = it,
                    placeHolder = R.drawable.phoenix_tile_placeholder,
                    icon = IconView.Model(
                        url =
                            deeplink.getQueryParameter("imageUrl")
                                ?: "https://cdn.example/images/tiles/sample-tile.png",
                    ),
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no query parameters this shows "100" capped to "99+" by the default limit of 3.
            BadgeView(
                modifier = modifier,
                style = REGULAR_NUMBER,
                text = deeplink.getQueryParameter("text") ?: "100",
                digitLimit = deeplink.getParameterInt("digitLimit") ?: 3,
            )
        }
    }
}
