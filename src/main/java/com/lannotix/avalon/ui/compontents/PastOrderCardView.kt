/*
 * Renders one row of a past-orders list from a model whose fields are mostly nullable, or a
 * skeleton placeholder while the model is flagged as loading. PastOrderCardView checks isLoading
 * first and hands that case to PastLoadingCardView. Otherwise it builds a ListView, but only when
 * a title is present. Colors, shapes and text styles come from ThemeRegistry at composition time,
 * so the model carries only the text, the avatar URL and the loading flag. A tap on the row passes
 * the same model back to the caller.
 */
package com.lannotix.avalon.ui.compontents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.ProductTileView
import com.lannotix.phoenix.ui.components.SkeletonLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.widgets.OrderCardView
import theme.getContentSecondaryColor

object PastOrderCardView {
    /**
     * Every field has a default, so Model(isLoading = true) is enough for a placeholder, while a
     * visible row needs at least a title.
     */
    data class Model(
        val avatarURL: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val description: String? = null,
        val descriptionTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val endText: String? = null,
        val orderStatus: String? = null,
        val orderType: OrderCardView.OrderType? = null,
        val actions: List<OrderCardView.Action>? = null,
        val orderObject: Any? = null,
        val isLoading: Boolean = false,
        val item: OrderCardView.Model? = null,
    )
}

/**
 * Draws grey bars shaped like a loaded row: a 48dp avatar square, two stacked text lines and a
 * trailing bar. It takes no data, so it looks the same for every order.
 */
@Composable
fun PastLoadingCardView(modifier: Modifier) {
    Row(
        modifier = modifier
            .background(color = color(ThemeRegistry.instance.sys.colour.container_none))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Holds the avatar and text placeholders in 60% of the card width, and SpaceBetween pushes
        // the trailing bar to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.6f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SkeletonLoaderView(
                size = 48.dp,
                shape = ThemeRegistry.instance.sys.shape.corner.medium.toShape(),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fills the width the inner row has left after the 48dp square and the 4dp spacer.
                SkeletonLoaderView(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(),
                    shape = ThemeRegistry.instance.sys.shape.corner.medium.toShape()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // This shorter second line, at 60% of the column width, stands in for a subtitle.
                SkeletonLoaderView(
                    shape = ThemeRegistry.instance.sys.shape.corner.small.toShape(),
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.6f)
                )
            }
        }
        // Stands in for the end text and sits at the top, as the real endElement does.
        SkeletonLoaderView(
            shape = ThemeRegistry.instance.sys.shape.corner.small.toShape(),
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(0.4f)
        )
    }
}

/**
 * Chooses between the placeholder and the real row. The optional onClick receives the exact model
 * that was passed in.
 */
@Composable
fun PastOrderCardView(
    modifier: Modifier = Modifier,
    data: PastOrderCardView.Model,
    onClick: ((PastOrderCardView.Model) -> Unit)? = null
) {
    // Loading takes priority, so a model with both isLoading and a title still shows the skeleton.
    if (data.isLoading) {
        PastLoadingCardView(modifier)
    } else {
        // A null title means the card emits nothing at all, even if other fields are set.
        data.title?.let {
            ListView(
                modifier = modifier
                    .clickable {
                        // With a null onClick the row still accepts taps, but nothing is called.
                        onClick?.invoke(data)
                    },
                primaryText = data.title,
                secondaryText = data.subTitle ?: "",
                secondaryTextModel = TextView.Model(
                    text = data.subTitle ?: "",
                    color = ComposeHelpers.getContentSecondaryColor(ThemeRegistry.instance),
                    overflow = TextOverflow.Ellipsis,
                    style = ThemeRegistry.instance.sys.typescale.sub_body_text.textStyle(),
                    maxLines = 1
                ),
                primaryTextModel = TextView.Model(
                    text = data.title,
                    color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry.instance),
                    overflow = TextOverflow.Ellipsis,
                    style = ComposeHelpers.getBodyTextStyle(ThemeRegistry.instance),
                    maxLines = 2
                ),
                supportingText = data.description ?: "",
                startElement = @Composable {
                    // The tile gets an empty click handler, and a null avatarURL goes straight
                    // into the ImageView model.
                    ProductTileView(
                        size = ProductTileView.Size.SMALL,
                        imageModel = ImageView.Model(url = data.avatarURL),
                        onClick = {}
                    )
                },
                endElement = @Composable {
                    // Without endText the end slot stays empty. Otherwise the text is kept to one
                    // line and ellipsized.
                    data.endText?.let { endText ->
                        TextView(
                            TextView.Model(
                                endText,
                                color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry.instance),
                                overflow = TextOverflow.Ellipsis,
                                style = ThemeRegistry.instance.sys.typescale.caption_text_medium.textStyle(),
                                maxLines = 1
                            )
                        )
                    }
                },
                endElementAlignment = Alignment.Top
            )
        }
    }
}
