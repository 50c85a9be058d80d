/*
 * Renders a product tile: an image in a coloured, clipped box, with up to two centred captions
 * below it, plus a preview that builds sample tiles from deeplink query parameters. The model
 * overload forwards every field to the parameterised overload. That overload settles each visual
 * property the same way: an explicit argument wins, and otherwise the theme value for the chosen
 * size is read from ThemeRegistry. The column width comes from getProductTileWidth, so the tile's
 * outer width depends on the icon flag, the size and whether any caption text is present.
 */
@file:JvmName("ProductTileViewKt")

package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterColor
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview
import dimens.spacing10Px

// Maps the model onto the parameterised tile
@Composable
fun ProductTileView(model: ProductTileView.Model) {
    // Every model field is passed by name, so a field added to the model only reaches the tile
    // once it is forwarded here as well.
    ProductTileView(
        modifier = model.modifier,
        size = model.size,
        containerColor = model.containerColor,
        containerShape = model.containerShape,
        primaryText = model.primaryText,
        secondaryText = model.secondaryText,
        primaryTextStyle = model.primaryTextStyle,
        secondaryTextStyle = model.secondaryTextStyle,
        imageModel = model.imageModel,
        isIcon = model.isIcon,
        primaryTextColor = model.primaryTextColor,
        onClick = model.onClick
    )
}

@Composable
@JvmName("ProductTileView")
fun ProductTileView(
    modifier: Modifier = Modifier,
    size: ProductTileView.Size = ProductTileView.Size.REGULAR,
    containerColor: Color? = null,
    containerShape: Shape? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    primaryTextStyle: TextStyle? = null,
    secondaryTextStyle: TextStyle? = null,
    imageModel: ImageView.Model,
    isIcon: Boolean = false,
    primaryTextColor: Color? = null,
    onClick: () -> Unit
) {
    // Read this as `if (isIcon) CircleShape else (containerShape ?: theme shape)`, so an icon tile
    // is always circular, even when the caller passes containerShape.
    val shape = if (isIcon) CircleShape else containerShape ?: when (size) {
        ProductTileView.Size.REGULAR -> ThemeRegistry.comp.product_tile_regular.container.shape.toShape()
        ProductTileView.Size.SMALL -> ThemeRegistry.comp.product_tile_small.container.shape.toShape()
    }

    // The width is fixed here and not measured from the content. A REGULAR tile with primaryText
    // "SNAP" gets 98dp, while the image box below it stays 84dp and is centred inside the wider
    // column.
    Column(
        modifier = modifier
            .width(
                width = getProductTileWidth(isIcon, size, primaryText, secondaryText)
            )
            .testTag("product_tile_view"),
        verticalArrangement = Arrangement.spacedBy(ThemeRegistry.spacing10Px.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Surface clips the image box to the resolved shape, so the background colour and
            // the image take the circle or theme outline.
            Surface(
                modifier = Modifier,
                shape = shape
            ) {
                // This is worked out inside the Surface because only the Box background uses it; a
                // null containerColor falls back to the theme colour for the size.
                val backgroundColor = containerColor ?: when (size) {
                    ProductTileView.Size.REGULAR -> ThemeRegistry.comp.product_tile_regular.container.colour.color()
                    ProductTileView.Size.SMALL -> ThemeRegistry.comp.product_tile_small.container.colour.color()
                }
                // The box is square. Icon tiles are 48dp whatever their size, REGULAR tiles 84dp
                // and SMALL tiles 48dp. Only this box is clickable, so a tap on the captions does
                // not call onClick.
                Box(
                    modifier = Modifier
                        .background(backgroundColor)
                        .size(
                            if (isIcon) 48.dp else when (size) {
                                ProductTileView.Size.REGULAR -> 84.dp
                                ProductTileView.Size.SMALL -> 48.dp
                            }
                        )
                        .clickable { onClick() }
                ) {
                    // The copy replaces any contentDescription the caller put in imageModel with
                    // the fixed label "ProductTile", so every tile reports the same description.
                    ImageView(imageModel.copy(contentDescription = "ProductTile"))
                }
            }
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Captions are dropped for icon tiles even when the text is supplied, which matches
            // getProductTileWidth giving icons 48dp.
            if (primaryText != null && !isIcon) {
                val textColor = primaryTextColor ?: when (size) {
                    ProductTileView.Size.REGULAR -> ThemeRegistry.comp.product_tile_regular.primaryText.colour.color()
                    ProductTileView.Size.SMALL -> ThemeRegistry.comp.product_tile_small.primaryText.colour.color()
                }
                val style = primaryTextStyle ?: when (size) {
                    ProductTileView.Size.REGULAR -> ThemeRegistry.comp.product_tile_regular.primaryText.type.textStyle()
                    ProductTileView.Size.SMALL -> ThemeRegistry.comp.product_tile_small.primaryText.type.textStyle()
                }
                // The title has a fixed 98dp width for both sizes and wraps to at most two lines,
                // ending in an ellipsis. The "product_tile_title" tag lets UI tests find it.
                TextView(
                    text = primaryText,
                    modifier = Modifier
                        .width(98.dp)
                        .testTag("product_tile_title"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = style
                )
            }
            // Unlike the primary text, the secondary caption's colour always comes from the
            // regular theme and cannot be overridden, and its style falls back to the regular
            // theme for both sizes. It is limited to a single line.
            if (secondaryText != null && !isIcon) {
                val textColor = ThemeRegistry.comp.product_tile_regular.secondaryText.colour.color()
                val style = secondaryTextStyle ?: ThemeRegistry.comp.product_tile_regular.secondaryText.type.textStyle()
                TextView(
                    text = secondaryText,
                    modifier = Modifier,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }
        }
    }
}


@Preview
@Composable
fun ProductTileViewPreview() {
    // Every tile reads its text, image, colour and flag values from the deeplink query, so one
    // link restyles all the sample tiles together. Each value falls back to a hard-coded sample
    // when the parameter is absent.
    val query = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // Any value other than "regular" or "small", including a missing parameter, gives REGULAR.
    val size = when (query.getQueryParameter("size")) {
        "regular" -> ProductTileView.Size.REGULAR
        "small" -> ProductTileView.Size.SMALL
        else -> ProductTileView.Size.REGULAR
    }
    // The same LocalModifier value is applied to this column and again to each tile, so anything
    // it carries takes effect at both levels.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the first tile in each row follows the size, containerColor, isIcon and
            // textColor parameters. The other two always render as a SMALL tile and an icon tile.
            ProductTileView(
                modifier = modifier,
                size = size,
                containerColor = query.getParameterColor("containerColor"),
                primaryText = query.getQueryParameter("primaryText") ?: "SNAP",
                secondaryText = query.getQueryParameter("secondaryText") ?: "Flight + Hotel",
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl") ?: "https://static.cdn-staging.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                isIcon = query.getParameterBoolean("isIcon") ?: false,
                primaryTextColor = query.getParameterColor("textColor"),
                onClick = {}
            )
            // The spacer only separates the first and second tiles; the second and third sit
            // directly next to each other.
            Spacer(modifier = Modifier.width(10.dp))
            ProductTileView(
                modifier = modifier,
                size = ProductTileView.Size.SMALL,
                primaryText = query.getQueryParameter("primaryText") ?: "Community Hub",
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl") ?: "https://static.cdn-staging.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                onClick = {}
            )
            // This icon tile takes the default REGULAR size and shows no captions, so it measures
            // 48dp wide.
            ProductTileView(
                modifier = modifier,
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl") ?: "https://static.cdn-staging.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                isIcon = true,
                onClick = {}
            )
        }
        // The second row repeats the first layout with a different default image, so both image
        // sources can be checked side by side.
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ProductTileView(
                modifier = modifier,
                size = size,
                containerColor = query.getParameterColor("containerColor"),
                primaryText = query.getQueryParameter("primaryText") ?: "Airport Transfer",
                secondaryText = query.getQueryParameter("secondaryText") ?: "Flight + Hotel",
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                isIcon = query.getParameterBoolean("isIcon") ?: false,
                primaryTextColor = query.getParameterColor("textColor"),
                onClick = {}
            )
            Spacer(modifier = Modifier.width(10.dp))
            ProductTileView(
                modifier = modifier,
                size = ProductTileView.Size.SMALL,
                primaryText = query.getQueryParameter("primaryText") ?: "Community Hub",
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                onClick = {}
            )
            ProductTileView(
                modifier = modifier,
                imageModel = ImageView.Model(
                    url = query.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                isIcon = true,
                onClick = {}
            )
        }
    }
}

/**
 * The width is picked by cases, with an icon taking priority: icon gives 48dp; REGULAR gives 84dp
 * when neither text counts as set by isSet and 98dp otherwise; SMALL gives 48dp when neither text
 * is set and 78dp otherwise. For example, SMALL with primaryText "Community Hub" and no secondary
 * text gives 78dp.
 */
fun getProductTileWidth(
    isIcon: Boolean = false,
    size: ProductTileView.Size = ProductTileView.Size.REGULAR,
    primaryText: String? = null,
    secondaryText: String? = null
): Dp {
    // When both texts are unset, the width equals the image box size (84dp or 48dp), so a tile
    // without captions is exactly as wide as its image.
    return if (isIcon) 48.dp else if (size == ProductTileView.Size.REGULAR) {
         if (!primaryText.isSet() && !secondaryText.isSet()) 84.dp else 98.dp
    } else if (!primaryText.isSet() && !secondaryText.isSet()) 48.dp else 78.dp
}
