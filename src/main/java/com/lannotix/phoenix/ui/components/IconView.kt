/*
 * Bundles the display settings for one icon into an immutable Model with defaults, so callers set
 * only what differs: a URL, Icon or drawable source, placeholder, size, tint and optional badge.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.spacing50Px
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import org.jetbrains.compose.resources.DrawableResource

/**
 * Holds no state and only scopes Model.
 */
class IconView {

    /**
     * Defaults are evaluated in order, so modifier becomes Modifier.size(size) from the given size
     * (size = 24.dp gives a 24 dp modifier), and colorFilter copies tint unless passed.
     */
    data class Model(
        val url: String? = null,
        val icon: Icon? = null,
        val drawableRes: DrawableResource? = null,
        val placeHolderRes: DrawableResource = Res.drawable.phoenix_placeholder_circle,
        val size: Dp = DesignTokens.spacing50Px.dp,
        val modifier: Modifier = Modifier.size(size),
        val contentDescription: String = "IconView",
        val tint: ColorFilter? = null,
        val placeHolderTint: ColorFilter? = null,
        val badgeModel: BadgeView.Model? = null,
        val colorFilter: ColorFilter? = tint
    )
}
