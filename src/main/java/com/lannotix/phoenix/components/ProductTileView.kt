/*
 * Holds the settings for a product tile: its size, colours, shape, texts and styles, a required
 * image model, an icon flag and a click callback that does nothing by default.
 */
package com.lannotix.phoenix.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

class ProductTileView {
    /**
     * Nullable fields default to null, and imageModel has no default, so a Model cannot be built
     * without it.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val size: Size = Size.REGULAR,
        val containerColor: Color? = null,
        val containerShape: Shape? = null,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val primaryTextStyle: TextStyle? = null,
        val secondaryTextStyle: TextStyle? = null,
        val imageModel: ImageView.Model,

        val isIcon: Boolean = false,
        val primaryTextColor: Color? = null,
        val onClick: (() -> Unit) = { }
    )

    enum class Size {
        REGULAR,
        SMALL,
    }

    companion object {
        val name = "ProductTileView"
    }
}
