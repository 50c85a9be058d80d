package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import org.jetbrains.compose.resources.DrawableResource

class ImageView {
    /**
     * Every image source (url, drawableRes, icon) is nullable and defaults to null, so a default
     * Model names no image; the default placeholder tint is rebuilt for each new Model.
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
