/*
 * Draws a floating button in Compose: a Surface whose shape and default colours come from pd
 * design tokens, holding a row with a 32dp icon and an optional label. The label and its leading
 * spacer appear only when isSet holds for the text model's text, and the label takes the content
 * colour and labelLarge style. A preview renders an icon-only button and a second one whose icon,
 * text, image URL and colours can come from the query parameters of a deeplink uri.
 */
package com.lannotix.phoenix.components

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.toShape
import dimens.spacing20Px
import tokens.iconTextSpacing
import tokens.labelLarge

class FloatingButtonView

/**
 * containerColor fills the Surface; contentColor colours the label and tints an icon.
 */
@Composable
@JvmName("FloatingButtonView")
fun FloatingButtonView(
    modifier: Modifier,
    containerColor: Color = pd.comp.floating_button.container.colour.color(),
    icon: Icon? = null,
    imageUrl: String? = null,
    textModel: TextView.Model? = null,
    imageDrawableId: Int? = null,
    contentColor: Color = pd.sys.colour.on_primary.color(),
) {
    Surface(
        modifier = modifier,
        shape = pd.comp.floating_button.container.shape.toShape(),
        color = containerColor,
        content = {
            Row(
                modifier = Modifier
                    .padding(pd.spacing20Px.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    // The icon is tinted with the content colour; plain images keep their own colours
                    IconView(
                        url = imageUrl,
                        icon = icon,
                        drawableId = imageDrawableId,
                        modifier = Modifier.size(32.dp),
                        contentDescription = "Floating Button",
                        colorFilter = if (icon != null) ColorFilter.tint(contentColor) else null
                    )

                    if (textModel?.text.isSet()) {
                        // The gap is added only together with the label, so an icon-only button
                        // has just the row padding.
                        Spacer(modifier = Modifier.width(pd.iconTextSpacing.dp))

                        // Needed because the safe call in the condition above does not smart-cast
                        // textModel to non-null.
                        if (textModel != null) {
                            // copy replaces the model's colour, style and modifier, so any the
                            // caller set are not used; the end padding adds space after the text
                            // on top of the row's own padding.
                            TextView(
                                model = textModel.copy(
                                    color = contentColor,
                                    style = pd.labelLarge(),
                                    modifier = Modifier.padding(
                                        end = pd.spacing20Px.dp,
                                    )
                                )
                            )
                        }
                    }
                }
            )
        }
    )
}

@Preview
@Composable
fun FloatingButtonViewPreview() {
    // Parameters missing from the deeplink fall back to the defaults below, so the preview also
    // works with no query string.
    val uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current

    Column {
        FloatingButtonView(
            modifier = modifier,
            icon = pd.icon.custom.chat_round_filled,
        )

        Spacer(modifier = Modifier.height(8.dp))

        FloatingButtonView(
            modifier = modifier,
            icon = pd.iconFrom(uri.getQueryParameter("icon") ?: "pd.icon.custom.chat_round_filled"),
            textModel = TextView.Model.Default(text = uri.getQueryParameter("text") ?: "Create trip"),
            imageUrl = uri.getQueryParameter("imageUrl"),
            containerColor = (uri.getQueryParameter("containerColor")?.let {
                pd.colourFrom(it)
            }
                ?: pd.comp.floating_button.container.colour).color(),
            contentColor = (uri.getQueryParameter("contentColor")?.let {
                pd.colourFrom(
                    it
                )
            }
                ?: pd.sys.colour.on_primary).color(),
        )
    }
}
