/*
 * Draws a chat list item's avatar as a 40 dp box filled with the product-tile container colour
 * from the design tokens, holding an image loaded from the item's avatar URL.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.chat.ui.compose.ChatLandingPageView.ItemAvatarHeaderSubTextData
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

/**
 * The image matches the box size, so the background colour shows only where the image leaves it
 * uncovered.
 */
@Composable
internal fun chatListItemAvatarContent(data: ItemAvatarHeaderSubTextData) =
    Box(
        modifier =
            Modifier
                .background(
                    color(
                        DesignTokens.comp.product_tile_regular.container.colour,
                    ),
                )
                .size(40.dp),
        contentAlignment = Alignment.TopStart,
    ) { ImageView(Modifier.size(40.dp), data.avatarUrl) }
