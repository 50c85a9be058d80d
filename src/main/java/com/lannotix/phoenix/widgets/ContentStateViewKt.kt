/*
 * Draws a full-size screen that stacks, in a centered column, either an image or a Lottie
 * animation, then a primary text, a secondary text and an optional button. ContentStateView builds
 * its default text and button models from DesignTokens values, and the column then shows each part
 * only when its input is present or non-empty. The preview reads each input from the query
 * parameters of a deeplink and falls back to sample values when a parameter is absent.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.LottieModel
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.bottomPadding
import theme.primaryTextStyle
import unnamed.defaultPadding
import unnamed.primaryTextColor
import unnamed.secondaryTextColor
import unnamed.secondaryTextStyle

/**
 * The default text models are built from primaryText and secondaryText, but the isNotEmpty checks
 * below always test those strings, not the models. For example, primaryText = "" hides the primary
 * line even when a custom primaryTextModel carries text.
 */
@Composable
fun ContentStateView(
    modifier : Modifier = Modifier,
    image : ImageView.Model ? = null,
    lottie : LottieModel ? = null,
    primaryText : String,
    primaryTextModel: TextView.Model = TextView.Model(
        primaryText,
            modifier = Modifier.padding(
                start = DesignTokens.defaultPadding().dp,
                top = DesignTokens.defaultPadding().dp,
                bottom = DesignTokens.bottomPadding().dp,
                end = DesignTokens.defaultPadding().dp
            ),
        color = DesignTokens.primaryTextColor(),
        style = DesignTokens.primaryTextStyle(),
        textAlign = TextAlign.Center
    ),
    secondaryText : String,
    secondaryTextModel : TextView.Model = TextView.Model(
        secondaryText,
            modifier = Modifier.padding(
                start = DesignTokens.defaultPadding().dp,
                bottom = DesignTokens.defaultPadding().dp,
                end = DesignTokens.defaultPadding().dp
            ),
        color = DesignTokens.secondaryTextColor(),
        style = DesignTokens.secondaryTextStyle(),
        textAlign = TextAlign.Center
    ),
    buttonText : String ? = null,
    buttonModel : ButtonView.ButtonModel ? = buttonText?.let {
        // A default button model exists only when buttonText is non-null. Its empty onClick is
        // only a placeholder, because the click handler is replaced when the button is drawn.
        ButtonView.ButtonModel(it, style = ButtonView.Styles.SECONDARY_SMALL, onClick = {})
    },
    verticalArrangement : Arrangement.Vertical = Arrangement.Center,
    onButtonClick : () -> Unit = {}
){
    // fillMaxSize with CenterHorizontally centers every child across the width. Vertical placement
    // follows verticalArrangement, which is Center by default.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignTokens.sys.colour.container_none.color()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Image
        image?.let { ImageView(it) }
        // The animation is drawn only when image is null, so passing both shows just the image.
        lottie?.let { if(image == null) {
            // Inline JSON wins over url, because a non-null json yields a composition state and
            // the elvis branch is skipped. If both json and url are null, lottieComposition is
            // null.
            val lottieComposition = lottie.json?.let {
                rememberLottieComposition(LottieCompositionSpec.JsonString(it))
            } ?: lottie.url?.let {
                rememberLottieComposition(LottieCompositionSpec.Url(it))
            }
            // Looping comes from lottie.iterations, and restartOnPlay restarts playback from the
            // beginning each time playing resumes.
            LottieAnimation(lottieComposition?.value, restartOnPlay = true, iterations = lottie.iterations, alignment = lottie.alignment)
        } }
        // Primary text
        if(primaryText.isNotEmpty()) {
            TextView(model = primaryTextModel)
        }
        // Secondary text
        if(secondaryText.isNotEmpty()) {
           TextView(model = secondaryTextModel)
        }
        // Button; the click handler always comes from onButtonClick
        buttonModel?.let {
            // copy keeps the model's text and style but discards any onClick it carried, so a
            // caller-supplied buttonModel still reports clicks only through onButtonClick.
            ButtonView(model = buttonModel.copy(onClick = onButtonClick))
        }
    }
}

@Composable
@Preview
fun ContentStateViewPreview() {
    // Each preview value below is read from this deeplink's query string.
    val uri = LocalContext.current.deeplink()
    val icon = R.drawable.phoenix_ic_comic_default
    val _image = uri.getQueryParameter("image") ?:"https://static.staging.example/mobile/phoenix/storybook/images/network_error.png"
    val _lottieImage = uri.getQueryParameter("lottie") ?:""
    val _primaryText = uri.getQueryParameter("primaryText") ?:"Nothing's here yet"
    val _secondaryText = uri.getQueryParameter("secondaryText") ?:"You can start adding something to this page"
    val _button = uri.getQueryParameter("button") ?:"Try again"

    // image is always non-null here, so the LottieModel is never rendered in this preview,
    // whatever the lottie parameter holds.
    ContentStateView(
        image =  ImageView.Model(url = _image, placeHolder = icon),
        lottie = LottieModel(_lottieImage),
        primaryText = _primaryText,
        secondaryText = _secondaryText,
        buttonText = _button,
        onButtonClick = {}
    )
}
