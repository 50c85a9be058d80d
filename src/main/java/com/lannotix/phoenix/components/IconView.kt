package com.lannotix.phoenix.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import dimens.spacing50Px
import com.lannotix.phoenix.R
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry

class IconView {
    /**
     * Defaults are evaluated in order, so the default modifier uses size; passing your own
     * modifier drops that size unless it sets one itself.
     */
    data class Model(
        val url: String? = null,
        val icon: Icon? = null,
        val drawableId: Int? = null,
        @DrawableRes val placeHolder: Int = R.drawable.phoenix_placeholder_circle,
        val size: Dp = Dp(ThemeRegistry.spacing50Px()),
        val modifier: Modifier = Modifier.size(size),
        val contentDescription: String = "IconView",
        val tint: ColorFilter? = null,
        val placeHolderTint: ColorFilter? = null,
    )
}
