/*
 * Renders a tappable product tile: an image inside a shaped, coloured container, with up to two
 * centred captions below it, in regular, small or icon form. The model overload unpacks
 * ProductTileView.Model into the parameter overload, which does all the work. Any colour, shape or
 * text style left unset is taken from the regular or small product-tile entries of
 * DesignTokens.instance, chosen by size. Icon tiles use fixed 48.dp sizes and a circle, and drop
 * both captions. A view event is reported through trackViewEvent and a click event through
 * AnalyticsHandler, both named ProductTileView.name and labelled with primaryText.
 */
@file:JvmName("ProductTileViewKt")

package com.lannotix.phoenix.components

import android.net.Uri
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterColor
import dimens.spacing10Px

/**
 * Passes every field of the model to the parameter overload, so both entry points render and log
 * the same way; the suppressions apply only to reading size, containerColor and containerShape.
 */
@Composable
fun ProductTileView(model: ProductTileView.Model) {
    ProductTileView(
        model.modifier,
        @Suppress("DEPRECATION")
        model.size,
        @Suppress("DEPRECATION")
        model.containerColor,
        @Suppress("DEPRECATION")
        model.containerShape,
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

/**
 * Precondition: each size-based when throws NoWhenBranchMatchedException for a null size. A
 * non-icon tile with null size therefore always throws, at the latest at the container-size
 * lookup. An icon tile with null size still needs containerColor, because the container colour
 * lookup runs even when isIcon is true.
 */
@Composable
@JvmName("ProductTileView")
fun ProductTileView(
    modifier: Modifier = Modifier,
    size: ProductTileView.Size? = ProductTileView.Size.REGULAR,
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
    // Read once so that the view tracker on the column and the click handler on the container
    // report into the same analytics context.
    val analyticsContext = LocalAnalyticsContext.current
    // Icon tiles are narrower than regular and small tiles.
    val defaultWidth = if (isIcon) 48.dp
    else if (size == ProductTileView.Size.REGULAR) 98.dp else 78.dp

    // The width is 48.dp for icons, 98.dp for REGULAR, and 78.dp for SMALL or a null size. The
    // view event is attached to the whole tile, and its label is primaryText, which may be null.
    Column(
        modifier = modifier
            .width(defaultWidth)
            .testTag("product_tile_view")
            .trackViewEvent(
                analyticsContext,
                ProductTileView.name,
                primaryText
            ),
        verticalArrangement = Arrangement.spacedBy(DesignTokens.instance.spacing10Px.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Shape precedence: isIcon forces a circle even over an explicit containerShape;
            // otherwise containerShape wins, then the token shape for the size.
            val defaultShape: Shape = if (isIcon) {
                CircleShape
            } else if (containerShape != null) containerShape else when (size) {
                ProductTileView.Size.REGULAR -> {
                    DesignTokens.instance.comp.product_tile_regular.container.shape.toShape()
                }
                ProductTileView.Size.SMALL -> {
                    DesignTokens.instance.comp.product_tile_small.container.shape.toShape()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Surface clips its content to defaultShape, so the coloured Box below takes the
            // tile's outline.
            Surface(
                modifier = Modifier,
                shape = defaultShape,
            ) {
                // containerColor overrides the token colour. There is no icon-specific colour, so
                // an icon tile uses the token colour for its size.
                val defaultContainerColor = containerColor ?: when (size) {
                    ProductTileView.Size.REGULAR -> {
                        DesignTokens.instance.comp.product_tile_regular.container.colour.color()
                    }
                    ProductTileView.Size.SMALL -> {
                        DesignTokens.instance.comp.product_tile_small.container.colour.color()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Container edge is 48.dp for icons and SMALL, and 84.dp for REGULAR. Inside the
                // 98.dp REGULAR column that leaves 14.dp, split 7.dp each side by the centring.
                val defaultContainerSize = if (isIcon) 48.dp else when (size) {
                    ProductTileView.Size.REGULAR -> 84.dp
                    ProductTileView.Size.SMALL -> 48.dp
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only this container box is clickable; taps on the captions below do nothing.
                Box(
                    modifier = Modifier
                        .background(defaultContainerColor)
                        .size(defaultContainerSize)
                        .clickable {
                            // Report the click before handing it to the caller.
                            AnalyticsHandler.logEvent(
                                analyticsContext,
                                Event(
                                    ProductTileView.name,
                                    label = primaryText,
                                    action = Event.Action.click
                                )
                            )
                            // Runs after the click event is logged, so the event is recorded even
                            // if onClick throws.
                            onClick()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The copy replaces any contentDescription set on imageModel with
                    // "ProductTile".
                    ImageView(imageModel.copy(contentDescription = "ProductTile"))
                }
            }
        }

        // The captions stack with no gap between them; the spacedBy gap of the outer column
        // applies only between the image row and this column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title appears only on non-icon tiles. Its colour and style each fall back to the
            // tokens for the size on their own when their override is null.
            if (primaryText != null && !isIcon) {
                val defaultPrimaryTextColor = primaryTextColor ?: when (size) {
                    ProductTileView.Size.REGULAR -> {
                        DesignTokens.instance.comp.product_tile_regular.primaryText.colour.color()
                    }
                    ProductTileView.Size.SMALL -> {
                        DesignTokens.instance.comp.product_tile_small.primaryText.colour.color()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val defaultPrimaryTextStyle = primaryTextStyle ?: when (size) {
                    ProductTileView.Size.REGULAR -> {
                        DesignTokens.instance.comp.product_tile_regular.primaryText.type.textStyle()
                    }
                    ProductTileView.Size.SMALL -> {
                        DesignTokens.instance.comp.product_tile_small.primaryText.type.textStyle()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Laid out 98.dp wide whatever the size, wrapping to at most two lines and then
                // ending in an ellipsis.
                TextView(
                    text = primaryText,
                    modifier = Modifier.width(98.dp).testTag("product_tile_title"),
                    color = defaultPrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = defaultPrimaryTextStyle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The secondary text always uses the regular tile tokens.
            if (secondaryText != null && !isIcon) {
                // Unlike the title, its colour has no override parameter; only secondaryTextStyle
                // can replace the token style, and the text is cut to one line with an ellipsis.
                TextView(
                    text = secondaryText,
                    color = DesignTokens.instance.comp.product_tile_regular.secondaryText.colour.color(),
                    textAlign = TextAlign.Center,
                    style = secondaryTextStyle
                        ?: DesignTokens.instance.comp.product_tile_regular.secondaryText.type.textStyle(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Builds two rows of sample tiles: a configurable tile, a SMALL tile and an icon tile in each. The
 * preview environment supplies the deep link via deeplink(LocalContext.current) and the modifier
 * via LocalModifier.
 */
@Preview
@Composable
internal fun ProductTileViewPreview() {

    val deepLink: Uri = deeplink(LocalContext.current)
    val modifier: Modifier = LocalModifier.current

    // Only "small" selects SMALL; "regular", a missing parameter or any other value gives REGULAR.
    val size: ProductTileView.Size = when (deepLink.getQueryParameter("size")) {
        "regular" -> ProductTileView.Size.REGULAR
        "small" -> ProductTileView.Size.SMALL
        else -> ProductTileView.Size.REGULAR
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Query parameters replace the sample captions; when a parameter is absent, the
            // literal is used.
            val primaryText = deepLink.getQueryParameter("primaryText") ?: "SNAP"
            val secondaryText = deepLink.getQueryParameter("secondaryText") ?: "Flight + Hotel"

            // The first tile exercises the size, containerColor, textColor, isIcon and imageUrl
            // parameters. isIcon falls back to false when getParameterBoolean yields null.
            ProductTileView(
                modifier = modifier,
                size = size,
                containerColor = deepLink.getParameterColor("containerColor"),
                primaryText = primaryText,
                secondaryText = secondaryText,
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://cdn.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                isIcon = deepLink.getParameterBoolean("isIcon") ?: false,
                primaryTextColor = deepLink.getParameterColor("textColor"),
                onClick = {

                },
            )

            // A 10.dp horizontal gap between the first two tiles; the icon tile follows with no
            // spacer.
            Spacer(
                modifier = Modifier.width(10.dp)
            )

            // A fixed SMALL tile with no secondary text, showing the 78.dp width. It shares the
            // primaryText parameter, so a supplied value replaces this caption too.
            ProductTileView(
                modifier = modifier,
                size = ProductTileView.Size.SMALL,
                primaryText = deepLink.getQueryParameter("primaryText") ?: "Community Example",
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://cdn.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                onClick = {

                },
            )

            // An icon tile left at the default REGULAR size: a 48.dp circle with no captions.
            ProductTileView(
                modifier = modifier,
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://cdn.example/mobile/phoenix/icons/temp/gift.svg"
                ),
                isIcon = true,
                onClick = {

                },
            )
        }

        // Separates the two rows vertically by 8.dp.
        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // Repeats the first row with a different sample caption and a different default image URL,
        // so the tile can be checked with another image.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val primaryText = deepLink.getQueryParameter("primaryText") ?: "Airport Transfer"
            val secondaryText = deepLink.getQueryParameter("secondaryText") ?: "Flight + Hotel"

            ProductTileView(
                modifier = modifier,
                size = size,
                containerColor = deepLink.getParameterColor("containerColor"),
                primaryText = primaryText,
                secondaryText = secondaryText,
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                isIcon = deepLink.getParameterBoolean("isIcon") ?: false,
                primaryTextColor = deepLink.getParameterColor("textColor"),
                onClick = {

                },
            )

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            // A SMALL tile like the one in the first row, using this row's default image.
            ProductTileView(
                modifier = modifier,
                size = ProductTileView.Size.SMALL,
                primaryText = deepLink.getQueryParameter("primaryText") ?: "Community Example",
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                onClick = {

                },
            )

            // An icon tile like the one in the first row, using this row's default image.
            ProductTileView(
                modifier = modifier,
                imageModel = ImageView.Model(
                    url = deepLink.getQueryParameter("imageUrl")
                        ?: "https://a.cdn-hotels.com/gdcs/production143/d1112/c4fedab1-4041-4db5-9245-97439472cf2c.jpg?impolicy=fcrop&w=800&h=533&q=medium"
                ),
                isIcon = true,
                onClick = {

                },
            )
        }
    }
}
