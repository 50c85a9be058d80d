/*
 * Draws a floating action button as a themed surface holding a 32 dp icon and an optional label,
 * taking its shape, spacing, typography and default colors from the pd design tokens. A preview
 * renders one button with defaults and a second whose icon, text, image URL and colors can be
 * overridden through deep link query parameters.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import colours.getOnPrimaryColor
import dimens.spacing10Px
import dimens.spacing20Px
import typography.bodyMediumTextStyle

class FloatingButtonView

@Composable
@JvmName("FloatingButtonView")
fun FloatingButtonView(
    modifier: Modifier = Modifier,
    containerColor: Color = pd.comp.floating_button.container.colour.color(),
    icon: Icon? = null,
    imageUrl: String? = null,
    textModel: TextView.Model? = null,
    drawableRes: DrawableResource? = null,
    contentColor: Color = getOnPrimaryColor(pd),
) {
    Surface(
        modifier = modifier,
        shape = pd.comp.floating_button.container.shape.toShape(),
        color = containerColor
    ) {
        Row(
            modifier = Modifier.padding(pd.spacing20Px.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tint is applied only when an icon token is given, so URL and drawable images
            // keep their own colors; the content description stays the same whatever is shown.
            IconView(
                url = imageUrl,
                icon = icon,
                drawableRes = drawableRes,
                modifier = Modifier.size(32.dp),
                contentDescription = "Floating Button",
                tint = icon?.let { ColorFilter.tint(contentColor) }
            )
            // The spacer and label appear only when the text is set, so an icon-only button has no
            // gap or trailing padding after the icon.
            if (textModel?.text.isSet()) {
                Spacer(Modifier.width(pd.spacing10Px.dp))
                textModel?.let {
                    // copy replaces any modifier, color and style already in the caller's model
                    // with the button's end padding, content color and body text style.
                    TextView(
                        model = it.copy(
                            modifier = Modifier.padding(end = pd.spacing20Px.dp),
                            color = contentColor,
                            style = pd.bodyMediumTextStyle()
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun FloatingButtonViewPreview() {
    // Values come from query parameters of the deep link read from the current context, and each
    // missing parameter falls back to a default.
    val link = deeplink(LocalContext.current)
    val icon = link.getQueryParameter("icon") ?: "pd.icon.custom.chat_round_filled"
    val stVal = link.getQueryParameter("text")
    val imageUrlVal = link.getQueryParameter("imageUrl")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first button shows only the fixed chat icon with every other argument left at its
        // default.
        FloatingButtonView(Modifier, icon = pd.icon.custom.chat_round_filled)
        Spacer(Modifier.height(8.dp))

        // The icon token string, whether read or defaulted, is resolved at runtime and may yield
        // null.
        val iconUrl: Icon? =
            pd.iconFrom(icon)
        FloatingButtonView(
            Modifier,
            containerColor = (link.getQueryParameter("containerColor")?.let {
                pd.colourFrom(it)
            } ?: pd.comp.floating_button.container.colour).color(),
            contentColor = link.getQueryParameter("contentColor")?.let {
                pd.colourFrom(it)
            }?.color() ?: getOnPrimaryColor(pd),
            textModel = TextView.Model.Default(stVal ?: "Create trip"),
            imageUrl = imageUrlVal,
            icon = iconUrl,
        )
    }
}
