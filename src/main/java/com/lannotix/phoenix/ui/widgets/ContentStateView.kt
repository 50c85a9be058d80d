/*
 * Builds a centred, full-size status screen from an optional image or animation, two texts and an
 * optional button. Each text and button model has a default built from the plain string parameters
 * and theme tokens read from ThemeRegistry.instance, so passing only the strings gives themed
 * text. Inside a Column the pieces are drawn top to bottom in a fixed order: image or animation,
 * primary text, secondary text, then button. A preview fills the parameters from deeplink query
 * values, with literal fallbacks.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.base.LottieModel
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import unnamed.ComposeNodeHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.base.platformLottieAnimation
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import org.jetbrains.compose.ui.tooling.preview.Preview
import tokens.getBodyTextMediumStyle
import tokens.getContentPrimaryColor
import tokens.getContentSecondaryColor

class ContentStateView {
    /**
     * Every field has a default, so Model() is valid with empty texts and no image, animation or
     * button.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val image: ImageView.Model? = null,
        val primaryText: String = "",
        val secondaryText: String = "",
        val buttonText: String? = "",
        val primaryTextModel: TextView.Model? = null,
        val secondaryTextModel: TextView.Model? = null,
        val buttonModel: ButtonView.Model? = null,
        val lottie: LottieModel? = null,
        val onClick: () -> Unit = {},
    )
}

@Composable
fun ContentStateView(
    modifier: Modifier = Modifier,
    imageModel: ImageView.Model? = null,
    lottieModel: LottieModel? = null,
    primaryText: String,
    primaryTextModel: TextView.Model? = TextView.Model(
        text = primaryText,
        modifier = Modifier.padding(
            start = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp,
            top = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp,
            end = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp,
            bottom = app.ui.lambdas.Helpers.spacing10Px(ThemeRegistry.instance).dp
        ),
        color = getContentPrimaryColor(ThemeRegistry.instance),
        style = getBodyTextMediumStyle(ThemeRegistry.instance),
        textAlign = TextAlign.Center
    ),
    secondaryText: String,
    secondaryTextModel: TextView.Model? = TextView.Model(
        text = secondaryText,
        modifier = Modifier.padding(
            start = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp,
            top = 0.dp,
            end = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp,
            bottom = ComposeNodeHelper.paddingDp(ThemeRegistry.instance).dp
        ),
        color = getContentSecondaryColor(ThemeRegistry.instance),
        style = textStyle(ThemeRegistry.instance.sys.typescale.sub_body_text_medium),
        textAlign = TextAlign.Center
    ),
    buttonText: String? = null,
    buttonModel: ButtonView.Model? = buttonText?.let {
        // This is built only when buttonText is non-null. For example, buttonText = "Retry" gives
        // a SECONDARY_SMALL button labelled Retry, while null leaves buttonModel null and no
        // button is drawn. The empty onClick here is replaced when the button is drawn.
        ButtonView.Model(
            text = it,
            style = ButtonView.Style.SECONDARY_SMALL,
            onClick = {}
        )
    },
    onButtonClick: () -> Unit = {},
) {
    // The caller's modifier comes before fillMaxSize and the background, and the centred
    // arrangement keeps the stack in the middle of whatever space results.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeRegistry.instance.sys.colour.container_none.color()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        imageModel?.let { ImageView(it) }

        // The animation is only shown when no image is given
        if (imageModel == null) {
            lottieModel?.let {
                platformLottieAnimation(it.url, it.json, Modifier, 1f, Color.Transparent, null, 1f, {})
            }
        }

        // The string, not the model, decides visibility: with primaryText = "" nothing is drawn,
        // even if a custom primaryTextModel carries its own text.
        if (primaryText.isNotEmpty()) {
            primaryTextModel?.let { TextView(it) }
        }

        // The same gating applies here: an empty secondaryText hides secondaryTextModel whatever
        // it holds.
        if (secondaryText.isNotEmpty()) {
            secondaryTextModel?.let { TextView(it) }
        }

        buttonModel?.let {
            // copy swaps in onButtonClick, so any onClick inside a caller-supplied buttonModel is
            // dropped and taps always run onButtonClick.
            ButtonView(
                model = it.copy(
                    onClick = onButtonClick
                )
            )
        }
    }

}


@Preview
@Composable
fun ContentStateViewPreview() {
    // Each query parameter read from this deeplink overrides one field, and a missing parameter
    // falls back to the literal after the elvis operator.
    val url = LocalContext.current.deeplink()
    // Both imageModel and lottieModel are non-null here, so only the image renders and the
    // animation is skipped.
    ContentStateView(
        imageModel = ImageView.Model(
            drawableRes = Res.drawable.phoenix_placeholder_circle,
            url = url.getQueryParameter("image")
                ?: "https://static.staging-cdn.example/mobile/storybook/images/network_error.png"
        ),
        lottieModel = LottieModel(
            url = url.getQueryParameter("lottie")
                ?: "https://lottie.host/5f87d3f2-cbd9-4cfc-b4db-52b97636e5c0/d3J0Lsa7hr.json"
        ),
        primaryText = url.getQueryParameter("primaryText") ?: "Nothing's here yet",
        secondaryText = url.getQueryParameter("secondaryText")
            ?: "You can start adding something to this page",
        buttonText = url.getQueryParameter("button") ?: "Try again",
        onButtonClick = {}
    )
}
