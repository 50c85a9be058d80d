/*
 * Draws small status badges in eight styles (dots, icons and a number), taking each style's
 * colours, shape and default size from the ThemeRegistry component tokens. Model bundles the
 * parameters with defaults worked out from its style. The Model overload passes them on to the
 * parameter overload, which picks a themed shape, clips and outlines the modifier, and then draws
 * either an IconView for the two icon styles or a Material3 Badge. The Badge shows text only in
 * REGULAR_NUMBER, where all-digit text is capped by applyDigitLimit. A preview reads deeplink
 * query parameters to pick style, text, digit limit and colour.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import com.lannotix.phoenix.ui.resources.Res
import org.jetbrains.compose.resources.DrawableResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.models.ThemeRegistry as Theme
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.extensions.isDigitsOnly
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterColor
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.phoenix_ic_aa_placeholder
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import org.jetbrains.compose.ui.tooling.preview.Preview

class BadgeView {
    /**
     * Parameter bundle for BadgeView(model). containerColor, outlineColor and size default from
     * style, so style must stay declared before them. Default sizes: 5, 8 and 12 dp for the three
     * smaller dots, 16 dp for SMALL_ICON and LARGE_DOT, 24 dp for REGULAR_ICON, and 20 dp for
     * REGULAR_NUMBER and EXTRA_LARGE_DOT through else. Unlike the composable's resource parameter,
     * placeHolderRes cannot be null here.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.REGULAR_DOT,
        val containerColor: Color = BadgeView.containerColor(style),
        val contentColor: Color = ThemeRegistry.comp.badge_number.text.colour.let { it.color() },
        val outlineColor: Color = BadgeView.outlineColor(style),
        val text: String? = null,
        val placeHolderRes: DrawableResource = Res.drawable.phoenix_placeholder_circle,
        val icon: IconView.Model? = null,
        val digitLimit: Int = 3,
        val size: Dp =
            when (style) {
                Style.EXTRA_SMALL_DOT -> 5.dp
                Style.SMALL_DOT -> 8.dp
                Style.REGULAR_DOT -> 12.dp
                Style.SMALL_ICON -> 16.dp
                Style.REGULAR_ICON -> 24.dp
                Style.LARGE_DOT -> 16.dp
                else -> 20.dp
            },
    )

    /**
     * Adding a constant breaks the exhaustive whens in containerColor, outlineColor and the shape
     * lookup until each gets a branch. The size whens fall back to 20 dp instead.
     */
    enum class Style {
        EXTRA_SMALL_DOT,
        SMALL_DOT,
        REGULAR_DOT,
        SMALL_ICON,
        REGULAR_ICON,
        REGULAR_NUMBER,
        LARGE_DOT,
        EXTRA_LARGE_DOT,
    }

    companion object {
        /**
         * Maps each style to its own theme component's container colour. Both the default
         * arguments and callers who want the themed colour with a custom style use it.
         */
        fun containerColor(style: Style): Color = when (style) {
            Style.EXTRA_SMALL_DOT -> ThemeRegistry.comp.badge_extra_small_dot.container.colour.color()
            Style.SMALL_DOT -> ThemeRegistry.comp.badge_small_dot.container.colour.color()
            Style.REGULAR_DOT -> ThemeRegistry.comp.badge_regular_dot.container.colour.color()
            Style.SMALL_ICON -> ThemeRegistry.comp.badge_small_icon.container.colour.color()
            Style.REGULAR_ICON -> ThemeRegistry.comp.badge_regular_icon.container.colour.color()
            Style.REGULAR_NUMBER -> ThemeRegistry.comp.badge_number.container.colour.color()
            Style.LARGE_DOT -> ThemeRegistry.comp.badge_large_dot.container.colour.color()
            Style.EXTRA_LARGE_DOT -> ThemeRegistry.comp.badge_extra_large_dot.container.colour.color()
        }

        /**
         * Same mapping as containerColor but reads the outline token. The result becomes the 1 dp
         * border colour in the composable.
         */
        fun outlineColor(style: Style): Color = when (style) {
            Style.EXTRA_SMALL_DOT -> ThemeRegistry.comp.badge_extra_small_dot.outline.colour.color()
            Style.SMALL_DOT -> ThemeRegistry.comp.badge_small_dot.outline.colour.color()
            Style.REGULAR_DOT -> ThemeRegistry.comp.badge_regular_dot.outline.colour.color()
            Style.SMALL_ICON -> ThemeRegistry.comp.badge_small_icon.outline.colour.color()
            Style.REGULAR_ICON -> ThemeRegistry.comp.badge_regular_icon.outline.colour.color()
            Style.REGULAR_NUMBER -> ThemeRegistry.comp.badge_number.outline.colour.color()
            Style.LARGE_DOT -> ThemeRegistry.comp.badge_large_dot.outline.colour.color()
            Style.EXTRA_LARGE_DOT -> ThemeRegistry.comp.badge_extra_large_dot.outline.colour.color()
        }
    }
}

// MARK: COMPOSABLES
@Composable
fun BadgeView(model: BadgeView.Model) {
    // placeHolderRes is handed over as resource. Every other field keeps its name.
    BadgeView(
        modifier = model.modifier,
        style = model.style,
        containerColor = model.containerColor,
        contentColor = model.contentColor,
        outlineColor = model.outlineColor,
        text = model.text,
        digitLimit = model.digitLimit,
        resource = model.placeHolderRes,
        size = model.size,
        icon = model.icon
    )
}

/**
 * Does the actual drawing. Each default argument is worked out from style in the same way as in
 * Model, so both overloads agree on colours and sizes.
 */
@Composable
@JvmName("BadgeView")
fun BadgeView(
    modifier: Modifier = Modifier,
    style: BadgeView.Style = BadgeView.Style.REGULAR_DOT,
    containerColor: Color = BadgeView.containerColor(style),
    contentColor: Color = Theme.comp.badge_number.text.colour.color(),
    outlineColor: Color = BadgeView.outlineColor(style),
    text: String? = null,
    digitLimit: Int = 3,
    resource: DrawableResource? = Res.drawable.phoenix_placeholder_circle,
    size: Dp = when (style) {
        BadgeView.Style.EXTRA_SMALL_DOT -> 5.dp
        BadgeView.Style.SMALL_DOT -> 8.dp
        BadgeView.Style.REGULAR_DOT -> 12.dp
        BadgeView.Style.LARGE_DOT -> 16.dp
        BadgeView.Style.SMALL_ICON -> 16.dp
        BadgeView.Style.REGULAR_ICON -> 24.dp
        else -> 20.dp
    },
    icon: IconView.Model? = null
) {
    // The shape is used twice below, once for clipping and once for the border, so the outline
    // follows the same corners as the clipped content.
    val shape = when (style) {
        BadgeView.Style.EXTRA_SMALL_DOT -> Theme.comp.badge_extra_small_dot.container.shape.toShape()
        BadgeView.Style.SMALL_DOT -> Theme.comp.badge_small_dot.container.shape.toShape()
        BadgeView.Style.REGULAR_DOT -> Theme.comp.badge_regular_dot.container.shape.toShape()
        BadgeView.Style.LARGE_DOT -> Theme.comp.badge_large_dot.container.shape.toShape()
        BadgeView.Style.EXTRA_LARGE_DOT -> Theme.comp.badge_extra_large_dot.container.shape.toShape()
        BadgeView.Style.SMALL_ICON -> Theme.comp.badge_small_icon.container.shape.toShape()
        BadgeView.Style.REGULAR_ICON -> Theme.comp.badge_regular_icon.container.shape.toShape()
        BadgeView.Style.REGULAR_NUMBER -> Theme.comp.badge_number.container.shape.toShape()
    }

    // Clip is applied before border, so anything drawn inside is cut to the themed shape. Caller
    // modifiers come first and get neither.
    val modifierParams = modifier
        .clip(shape)
        .border(1.dp, outlineColor, shape)

    // The icon path ignores containerColor, contentColor, text and digitLimit. Only the clip, the
    // border and size reach the IconView.
    if (style == BadgeView.Style.SMALL_ICON || style == BadgeView.Style.REGULAR_ICON)
    {
        // An icon's svg is preferred over the model's url. With no icon at all, IconView gets null
        // url, drawable and tint and relies on the placeholder resource. The content description
        // falls back to "Badge Icon".
        IconView(
            url = icon?.icon?.svg ?: icon?.url,
            drawableRes = icon?.drawableRes,
            placeHolderRes = resource,
            modifier = modifierParams.size(size),
            contentDescription = icon?.icon?.name?: "Badge Icon",
            tint = icon?.tint
        )
    }
    else
    {
        // REGULAR_NUMBER with text fixes only the height, so the width can grow with the digits.
        // Without text it falls back to a square of size, as every other style does.
        val sizeModifier = when (style) {
            BadgeView.Style.REGULAR_NUMBER -> if (text != null) Modifier.height((size)) else Modifier.size(
                size
            )

            else -> Modifier.size(size)
        }
        // For dot styles the content lambda draws nothing, so the badge is just its container
        // colour inside the clipped, bordered shape.
        Badge(
            modifier = modifierParams.then(sizeModifier),
            containerColor = containerColor,
        ) {
            if (style == BadgeView.Style.REGULAR_NUMBER) {
                // Only text made entirely of digits is capped. Text such as "new" is shown
                // unchanged, and null text becomes an empty label.
                val displayText = text?.let { str ->
                    if (str.isDigitsOnly()) applyDigitLimit(
                        str,
                        digitLimit
                    ) else str
                }
                TextView(
                    text = displayText ?: "",
                    color = contentColor,
                    style = Theme.comp.badge_number.text.type.textStyle()
                )
            }
        }
    }
}

// MARK: Helper functions
// Texts longer than digitLimit - 1 characters become that many nines followed by "+".
fun applyDigitLimit(text: String, digitLimit: Int): String {
    // Example with digitLimit 3: "100" has length 3 > 2 and becomes "99+", while "42" has length 2
    // and stays. With digitLimit 1 any non-empty text becomes "+". A digitLimit of 0 or less gives
    // repeat a negative count, which throws IllegalArgumentException.
    return if (text.length > digitLimit - 1) {
        "9".repeat(digitLimit - 1) + "+"
    } else {
        text
    }
}

// MARK: Previews
@Preview
@Composable
fun BadgeViewPreview() {
    // Both the deeplink and the shared modifier come from the hosting environment, so one preview
    // can be driven by query parameters.
    val uri = deeplink(LocalContext.current)
    val modifierParams = LocalModifier.current
    // A missing or unrecognised style value falls back to REGULAR_ICON. This style is used only by
    // the parameter-driven badge in the second row.
    var style = when (uri.getQueryParameter("style")) {
        "EXTRA_SMALL_DOT" -> BadgeView.Style.EXTRA_SMALL_DOT
        "SMALL_DOT" -> BadgeView.Style.SMALL_DOT
        "REGULAR_DOT" -> BadgeView.Style.REGULAR_DOT
        "LARGE_DOT" -> BadgeView.Style.LARGE_DOT
        "EXTRA_LARGE_DOT" -> BadgeView.Style.EXTRA_LARGE_DOT
        "SMALL_ICON" -> BadgeView.Style.SMALL_ICON
        "REGULAR_ICON" -> BadgeView.Style.REGULAR_ICON
        "REGULAR_NUMBER" -> BadgeView.Style.REGULAR_NUMBER
        else -> BadgeView.Style.REGULAR_ICON
    }
    Column(
        modifier = modifierParams,
        verticalArrangement = Arrangement.spacedBy(50.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the five dot styles with default colours and sizes, in order from smallest to
        // largest.
        Row {
            BadgeView(
                modifier = modifierParams,
                style = BadgeView.Style.EXTRA_SMALL_DOT
            )

            Spacer(modifier = Modifier.height(50.dp))

            BadgeView(
                modifier = modifierParams,
                style = BadgeView.Style.SMALL_DOT
            )

            Spacer(modifier = Modifier.height(50.dp))

            BadgeView(
                modifier = modifierParams,
                style = BadgeView.Style.REGULAR_DOT
            )

            Spacer(modifier = Modifier.height(50.dp))

            BadgeView(
                modifier = modifierParams,
                style = BadgeView.Style.LARGE_DOT
            )

            Spacer(modifier = Modifier.height(50.dp))

            BadgeView(
                modifier = modifierParams,
                style = BadgeView.Style.EXTRA_LARGE_DOT
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows SMALL_ICON with a local drawable and no url, which exercises the drawableRes
            // path of IconView.
            BadgeView(
                icon = IconView.Model(
                    drawableRes = Res.drawable.phoenix_ic_aa_placeholder
                ),
                modifier = modifierParams,
                style = BadgeView.Style.SMALL_ICON
            )
            Spacer(modifier = Modifier.height(50.dp))

            // This badge is drawn only when a textColor parameter is present and parses to a
            // colour. Otherwise the row holds just the small icon. The image url has a built-in
            // fallback when imageUrl is absent.
            uri.getParameterColor("textColor")?.let { textColor ->
                val url =
                    uri.getQueryParameter("imageUrl")
                        ?: "https://images.example/product-tiles/sample-tile.png"
                val iconModel = IconView.Model(
                   url = url
                )
                BadgeView(
                    modifier = modifierParams,
                    style = style,
                    contentColor = textColor,
                    icon = iconModel,
                    resource = Res.drawable.phoenix_tile_placeholder
                )
            }

        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // By default text "100" with digitLimit 3 shows "99+", through the REGULAR_NUMBER path
            // and applyDigitLimit.
            val text =
                uri.getQueryParameter("text") ?: "100"
            val digits = uri.getParameterInt("digitLimit") ?: 3
            BadgeView(
                modifier = modifierParams,
                text = text,
                digitLimit = digits,
                style = BadgeView.Style.REGULAR_NUMBER
            )
        }
    }
}
