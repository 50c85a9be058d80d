package com.lannotix.phoenix.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color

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
