/*
 * Renders an image from a bundled drawable, a URL or an icon; an icon of custom style supplies raw
 * bytes instead of a URL. The Model data class bundles the parameters, and its composable overload
 * forwards them to the parameter-based composable. A given drawable is drawn directly. Otherwise a
 * remembered image request is loaded asynchronously, with the placeholder resource shown while
 * loading, on error and when there is nothing to load. The colour filter moves from the
 * placeholder tint to the requested tint once a load succeeds, tracked by remembered state.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import org.jetbrains.compose.resources.DrawableResource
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
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.lannotix.phoenix.models.Icons
import com.lannotix.phoenix.ui.Utils
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import com.lannotix.phoenix.ui.resources.Res
import io.ktor.utils.io.core.toByteArray
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

class ImageView {
    /**
     * Defaults differ from the composable's: through Model, placeHolderRes is null (no
     * placeholder) and placeHolderTint is a container colour tint, while the direct call defaults
     * to the circle placeholder and no tint.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val url: String? = null,
        val drawableRes: DrawableResource? = null,
        val placeHolderRes: DrawableResource? = null,
        val contentScale: ContentScale = ContentScale.Crop,
        val contentDescription: String? = null,
        val icon: Icon? = null,
        val tint: ColorFilter? = null,
        val placeHolderTint: ColorFilter? =
            ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
        val alignment: Alignment = Alignment.Center
    )
}

@Composable
public fun ImageView(model: ImageView.Model) {
    ImageView(
        modifier = model.modifier,
        url = model.url,
        drawableRes = model.drawableRes,
        placeHolderRes = model.placeHolderRes,
        icon = model.icon,
        tint = model.tint,
        placeHolderTint = model.placeHolderTint,
        contentScale = model.contentScale,
        contentDescription = model.contentDescription,
        alignment = model.alignment
    )
}

@Composable
public fun ImageView(
    modifier: Modifier = Modifier,
    url: String? = null,
    drawableRes: DrawableResource? = null,
    placeHolderRes: DrawableResource? = Res.drawable.phoenix_placeholder_circle,
    icon: Icon? = null,
    tint: ColorFilter? = null,
    placeHolderTint: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center
) {
    val context = LocalContext.current
    // The placeholder tint applies until the image has loaded, then the requested tint takes over.
    var imageTint by remember { mutableStateOf(placeHolderTint) }
    // Only onSuccess sets this to true.
    var loaded by remember { mutableStateOf(false) }
    // Keyed on tint and loaded, so a tint change before the first successful load waits until
    // loaded becomes true.
    LaunchedEffect(tint, loaded) {
        if (loaded) {
            imageTint = tint
        }
    }
    // The request is rebuilt only when this key changes; with an icon present, a change of url
    // alone keeps the old request.
    val modelKey = icon ?: url
    // A drawable wins over url and icon, and its tint applies at once with no placeholder phase.
    if (drawableRes != null)
        Image(
            painter = painterResource(drawableRes),
            contentDescription = contentDescription ?: "Image",
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = tint
        )
    else {
        AsyncImage(
            modifier = modifier,
            model = remember(modelKey) {
                // A null icon gives a null style, so the else branch yields url; a non-custom icon
                // prefers its svg over url.
                val imageUrl = when (icon?.style) {
                    Icons.Style.CUSTOM -> null
                    else -> icon?.svg ?: url
                }
                // Inside this branch the style equals CUSTOM, so icon is non-null and its file
                // text becomes the raw bytes passed with a null URL.
                val byteArray = if (icon?.style == Icons.Style.CUSTOM) {
                    icon.file.toByteArray()
                } else {
                    null
                }
                Utils.imageRequestBuilder(
                    context = context,
                    url = imageUrl,
                    raw = byteArray
                ).build()
            },
            contentDescription = contentDescription ?: "Image",
            placeholder = placeHolderRes?.let { painterResource(it) },
            error = placeHolderRes?.let { painterResource(it) },
            fallback = placeHolderRes?.let { painterResource(it) },
            onSuccess = { loaded = true },
            contentScale = contentScale,
            alignment = alignment,
            colorFilter = imageTint
        )
    }
}

@Preview
@Composable
fun ImageViewPreview() {
    // An optional url query parameter from the deeplink replaces the third sample's default
    // address.
    val deeplinkUrl = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This sample and the next differ only in alignment, showing Fit centred against Fit at
        // TopStart in the same 100 by 20 box.
        ImageView(
            modifier = modifier
                .size(100.dp, 20.dp),
            url = "https://static.storybook.example/mobile/play-ground/sample-logo.png",
            placeHolderRes = Res.drawable.phoenix_tile_placeholder,
            contentScale = ContentScale.Fit
        )
        ImageView(
            modifier = modifier
                .size(100.dp, 20.dp),
            url = "https://static.storybook.example/mobile/play-ground/sample-logo.png",
            placeHolderRes = Res.drawable.phoenix_tile_placeholder,
            contentScale = ContentScale.Fit,
            alignment = Alignment.TopStart
        )
        ImageView(
            modifier = modifier
                .size(200.dp),
            url = getQueryParameter(deeplinkUrl, "url") ?: "https://images.contentstack.io/v3/assets/STACK_API_KEY/ASSET_UID/VERSION_UID/web_icon_workingfile_Makeup.png?format=jpg&width=200",
            placeHolderRes = Res.drawable.phoenix_tile_placeholder
        )
        ImageView(
            modifier = modifier.size(80.dp),
            drawableRes = Res.drawable.phoenix_tile_placeholder
        )
        ImageView(
            modifier = modifier.size(100.dp),
            drawableRes = Res.drawable.phoenix_tile_placeholder
        )
        // Without a size modifier or placeholder argument, this sample uses the default circle
        // placeholder and the image's own measured size.
        ImageView(
            url = "https://static.storybook.example/mobile/play-ground/sample-logo.png"
        )
    }
}
