package com.lannotix.phoenix.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.models.Icons
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink

/**
 * ImageView
 *
 * Image component which accepts an image as drawable / url
 * - tint
 */
class ImageView {

    /*
     * Image component data model
     *
     * @param modifier Apply on image container
     * @param url Support url image
     * @param drawableId Support drawable image
     * @param placeHolder Placeholder drawable
     * @param contentScale How the image is scaled inside its bounds
     * @param contentDescription Support app accessibility feature
     * @param icon Support icon
     * @param tint Support tint
     * @param placeHolderTint Support place holder tint
     * @param alignment Support align
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val url: String? = null,
        @DrawableRes val drawableId: Int? = null,
        @DrawableRes val placeHolder: Int? = null,
        val contentScale: ContentScale = ContentScale.Crop,
        val contentDescription: String? = null,
        val icon: com.lannotix.phoenix.models.Icon? = null,
        val tint: ColorFilter? = null,
        val placeHolderTint: ColorFilter? = ColorFilter.tint(
            com.lannotix.phoenix.models.DesignTokens.sys.colour.container_medium.color()
        ),
        val alignment: Alignment = Alignment.Center
    )

}

/**
 * Forwards every model field unchanged to the parameter-based overload below.
 */
@Composable
internal fun ImageView(model: ImageView.Model) {
    ImageView(
        modifier = model.modifier,
        url = model.url,
        drawableId = model.drawableId,
        placeHolder = model.placeHolder,
        icon = model.icon,
        tint = model.tint,
        placeHolderTint = model.placeHolderTint,
        contentScale = model.contentScale,
        contentDescription = model.contentDescription,
        alignment = model.alignment,
    )
}

@Composable
fun ImageView(
    modifier: Modifier = Modifier,
    url: String? = null,
    @DrawableRes drawableId: Int? = null,
    @DrawableRes placeHolder: Int? = null,
    icon: Icon? = null,
    tint: ColorFilter? = null,
    placeHolderTint: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
) {
    val localContext = LocalContext.current
    // Starts as the placeholder tint, so the placeholder is drawn with placeHolderTint until the
    // first successful load.
    var imageTint by remember { mutableStateOf(placeHolderTint) }
    var loaded by remember { mutableStateOf(false) }
    // The placeholder tint is shown until the image has loaded, then the real tint is applied
    LaunchedEffect(tint, loaded) {
        // Tint changes that arrive before any load succeeds are ignored; after that, each new tint
        // is applied.
        if (loaded) {
            imageTint = tint
        }
    }

    // A drawable resource takes precedence: url and icon are then ignored, and tint applies at
    // once.
    if (drawableId != null) {
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = contentDescription ?: "Image",
            modifier = modifier,

            contentScale = contentScale,
            colorFilter = tint
        )
    } else {
        // The request is rebuilt only when the icon changes, or, if there is no icon, when the url
        // changes.
        val key = icon ?: url
        val request = remember(key) {
            val style = icon?.style
            // The elvis sits inside the if-branch: a non-custom icon's svg wins, the url is used
            // when there is no icon or no svg, and CUSTOM style gets no url.
            val svgContent =
                    if (style != Icons.Style.CUSTOM) icon?.svg
                    ?: url else null

            // CUSTOM icons are loaded from the bytes of their file instead of a url.
            val svgObject =
                if (style == Icons.Style.CUSTOM) icon?.file?.toByteArray() else null

            Phoenix.imageRequestBuilder(
                context = localContext,
                url = svgContent,
                raw = svgObject,
                placeHolder = placeHolder,
            ).build()
        }

        val contentDesc = contentDescription ?: "Image"

        // onSuccess sets loaded, which lets the effect above swap the placeholder tint for the
        // real tint.
        AsyncImage(
            model = request,
            contentDescription = contentDesc,
            modifier = modifier,
            onSuccess = {
                loaded = true
            },
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = imageTint,
        )
    }
}

/**
 * @suppress
 */
@Composable
@SuppressWarnings("UnusedPrivateMember")
@Preview(showSystemUi = true, name = "ImageViewView", group = "Phoenix Components")
fun ImageViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageView(
                modifier = modifier.size(100.dp, 20.dp),
                url = "https://static.example/mobile/storybook/play-ground/sample.png",
                placeHolder = R.drawable.phoenix_tile_placeholder,
                contentScale = ContentScale.Fit,
            )
        ImageView(
                modifier = modifier.size(100.dp, 20.dp),
                url = "https://static.example/mobile/storybook/play-ground/sample.png",
                placeHolder = R.drawable.phoenix_tile_placeholder,
                contentScale = ContentScale.Fit,
                alignment = Alignment.TopStart
            )
        // A "url" query parameter from the deeplink overrides the default sample address.
        ImageView(
            modifier = modifier.size(200.dp),
            url = deeplink.getQueryParameter("url") ?: "https://images.contentstack.io/v3/assets/STACK_API_KEY/ASSET_UID/VERSION_UID/web_icon_workingfile_Makeup.png?format=jpg&width=200",
            placeHolder = R.drawable.phoenix_tile_placeholder,
        )
        ImageView(
            modifier = modifier.size(80.dp),
            drawableId = R.drawable.phoenix_biggie_icon
        )
        ImageView(
            modifier = modifier.size(100.dp),
            drawableId = R.drawable.phoenix_ic_favourites_empty_state
        )
        // With no modifier, no size is imposed on this sample.
        ImageView(
            url = "https://static.example/mobile/storybook/play-ground/sample.png",
        )
    }
}
