/*
 * Draws a divider line in Compose, either solid or dashed and either horizontal or vertical, with
 * optional content laid over its centre. The Model overload only unpacks a DividerView.Model into
 * the parameter overload, which does all the work. That overload puts a Canvas and the custom
 * content in a centred Box. The Canvas spans the main axis and is as thick as the stroke, and it
 * draws either one line or a loop of dash segments. The preview reads its settings from deeplink
 * query parameters, falls back to defaults when a parameter is absent, and lays out several
 * horizontal and vertical variants.
 */
@file:JvmName("DividerViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt
import kotlin.ranges.coerceAtMost

@Composable
@ExperimentalComponent(component = DividerView.Model::class)
/**
 * Renders a configurable divider line with support for solid and dashed styles, horizontal and vertical orientations, and optional custom content.
 *
 * @param model Configuration for divider appearance and layout.
 */
fun DividerView(model: DividerView.Model = DividerView.Model(
    modifier = Modifier,
    color = DesignTokens.instance.sys.colour.outline_low.color(),
    orientation = DividerView.Orientation.Horizontal,
    style = DividerView.DividerStyle.Solid,
    thickness = 1.dp,
    dashWidth = 4.dp,
    gapWidth = 4.dp,
    customContent = null
)) {
    // Passes each Model field on unchanged, so the Model defaults and this overload's parameter
    // defaults give the same divider.
    DividerView(
        modifier = model.modifier,
        color = model.color,
        orientation = model.orientation,
        style = model.style,
        thickness = model.thickness,
        dashWidth = model.dashWidth,
        gapWidth = model.gapWidth,
        customContent = model.customContent
    )
}

@Composable
/**
 * Renders a customizable line divider (horizontal or vertical) with optional custom content inside.
 *
 * @param modifier Modifier to apply to the root container layout.
 * @param color Color of the divider line.
 * @param orientation Horizontal (default) or Vertical line orientation.
 * @param style Solid line or dashed pattern.
 * @param thickness Stroke thickness of the divider line.
 * @param dashWidth Width of each dash when style is Dashed.
 * @param gapWidth Gap size between dashes when style is Dashed.
 * @param customContent Optional composable displayed in the center of the divider.
 */
@JvmName("DividerView")
fun DividerView(
    modifier: Modifier = Modifier,
    color: Color = DesignTokens.instance.sys.colour.outline_low.color(),
    orientation: DividerView.Orientation = DividerView.Orientation.Horizontal,
    style: DividerView.DividerStyle = DividerView.DividerStyle.Solid,
    thickness: Dp = 1.dp,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    customContent: (@Composable () -> Unit)? = null
) {
    // Centre alignment places customContent in the middle of the line, since the Canvas and the
    // content share this one Box.
    Box(
      modifier = modifier,
      contentAlignment = Alignment.Center
    ) {
        // The Canvas fills the main axis and is exactly thickness deep on the cross axis, so a
        // 1.dp divider takes up 1.dp of layout space across the line.
        val canvasModifier = if (orientation == DividerView.Orientation.Horizontal) {
          Modifier
              .fillMaxWidth()
              .height(thickness)
        } else {
            Modifier
                .fillMaxHeight()
                .width(thickness)
        }

        Canvas(modifier = canvasModifier) {
            // The solid line runs through the middle of the cross axis, at size.height / 2 or
            // size.width / 2, so the stroke of thickness width exactly fills the Canvas.
            // StrokeCap.Square extends each end by half the stroke width.
            if(style == DividerView.DividerStyle.Solid) {
                drawLine(
                    color = color,
                    start = if (orientation == DividerView.Orientation.Horizontal) {
                        Offset(0f, size.height / 2f)
                    } else {
                        Offset(size.width / 2f, 0f)
                    },
                    end = if (orientation == DividerView.Orientation.Horizontal) {
                        Offset(size.width, size.height / 2f)
                    } else {
                        Offset(size.width / 2f, size.height)
                    },
                    strokeWidth = thickness.toPx(),
                    cap = StrokeCap.Square
                )
            } else {
                // In dashed mode, the dashes are laid out along the main-axis length of the Canvas
                // in pixels.
                val totalLength = if (orientation == DividerView.Orientation.Horizontal) {
                    size.width
                } else {
                    size.height
                }

                var offset = 0f
                val dashPx = dashWidth.toPx()
                val gapPx = gapWidth.toPx()

                // The sum check stops the loop from spinning forever when dash and gap are both
                // zero, and when that sum is zero or less nothing is drawn. For example, with a
                // length of 10px and dash and gap of 4px each, dashes are drawn over 0–4 and 8–10,
                // and the loop then stops at offset 16.
                while (offset < totalLength && dashPx + gapPx > 0f) {
                    // Clips the last dash so it ends at the Canvas edge and does not run past it.
                    val nextOffset = (offset + dashPx).coerceAtMost(totalLength)

                    if (orientation == DividerView.Orientation.Horizontal) {
                        drawLine(
                            color = color,
                            start = Offset(offset, 0f),
                            end = Offset(nextOffset, 0f),
                            strokeWidth = thickness.toPx(),
                            cap = StrokeCap.Square
                        )
                    } else {
                        drawLine(
                            color = color,
                            start = Offset(0f, offset),
                            end = Offset(0f, nextOffset),
                            strokeWidth = thickness.toPx(),
                            cap = StrokeCap.Square
                        )
                    }

                    // The next dash begins one dash plus one gap later. Because square caps add
                    // half the thickness to each end of a dash, the visible gap is gapPx minus the
                    // thickness.
                    offset += dashPx + gapPx
                }
            }
        }
      // The content is composed after the Canvas, so it is drawn on top of the line.
      customContent?.invoke()
    }
}

//Preview
@Preview(heightDp = 700)
@Composable
@ExperimentalComponent(component = DividerView.Model::class)
/**
 * Previews the dynamic DividerView component with various configurations.
 */
fun DividerViewPreview() {
    // Every setting below comes from a query parameter of this deeplink, and each has a fallback
    // default when the parameter is missing.
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // The dividerColor value is resolved as a design-token name. If the parameter is missing or
    // colourFrom returns null, the colour falls back to outline_low.
    val color = deeplink.getQueryParameter("dividerColor")?.let {
        DesignTokens.instance.colourFrom(it)?.color()
    } ?: DesignTokens.instance.sys.colour.outline_low.color()
    // Only the exact string "Dashed" selects the dashed style; any other value, or no value, gives
    // Solid.
    val style = when (deeplink.getQueryParameter("dividerStyle")) {
        "Dashed" -> DividerView.DividerStyle.Dashed
        else -> DividerView.DividerStyle.Solid
    }
    // Integer parameters are read as dp, so thickness=2 gives a 2.dp stroke.
    val thickness = (deeplink.getParameterInt("thickness") ?: 1).dp
    val dashWidth = (deeplink.getParameterInt("dashWidth") ?: 4).dp
    val gapWidth = (deeplink.getParameterInt("gapWidth") ?: 4).dp
    val showCustomContent = deeplink.getParameterBoolean("showCustomContent") ?: true
    // width_height sets the width of the first horizontal divider and the height of the first
    // vertical one.
    val length = (deeplink.getParameterInt("width_height") ?: 250).dp
    val padding = (deeplink.getParameterInt("padding") ?: 35).dp

    // SpaceEvenly spreads the samples down the 700dp-high preview.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DesignTokens.instance.sys.colour.container_none.color())
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes before the width, so it sits outside the set length. With the defaults
        // the divider spans 250dp inside 35dp of padding on each side, 320dp in all.
        DividerView(
            modifier = Modifier
                .padding(horizontal = padding)
                .width(length),
            color = color,
            style = style,
            thickness = thickness,
            dashWidth = dashWidth,
            gapWidth = gapWidth,
            customContent = if (showCustomContent) {
                {
                    // This is a round badge in the divider colour that is centred over the line,
                    // and it is shown only when showCustomContent is true, which is the default.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                color = color,
                                shape = androidx.compose.foundation.shape.CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "OR",
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            } else null
        )

        // This sample is a fixed dashed divider with the default 4dp dash and 4dp gap, 200dp long.
        DividerView(
            modifier = Modifier.width(200.dp),
            color = Color.Gray,
            style = DividerView.DividerStyle.Dashed
        )

        // With no modifier, this divider takes its length from fillMaxWidth on the Canvas inside
        // the Box.
        DividerView(color = Color.Gray)

        // The Row is 400dp tall, which gives the vertical dividers a height to fill.
        Row(
            modifier = Modifier.fillMaxWidth().height(400.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This divider builds on LocalModifier.current. Here the height comes before the
            // padding, so the padding eats into the length: 250dp minus 35dp at each end leaves a
            // 180dp line.
            DividerView(
                modifier = modifier
                    .height(length)
                    .padding(vertical = padding),
                color = color,
                orientation = DividerView.Orientation.Vertical,
                style = style,
                thickness = thickness,
                dashWidth = dashWidth,
                gapWidth = gapWidth,
                customContent = if (showCustomContent) {
                    {
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = color,
                                    shape = androidx.compose.foundation.shape.CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "|",
                                style = MaterialTheme.typography.labelSmall,
                                color = Color.White
                            )
                        }
                    }
                } else null
            )

            // Without a modifier, this vertical dashed divider fills the Row's 400dp height
            // through fillMaxHeight.
            DividerView(
                orientation = DividerView.Orientation.Vertical,
                style = DividerView.DividerStyle.Dashed
            )

            // The 50dp vertical padding shortens this dashed line by 100dp compared with the one
            // before it.
            DividerView(
                modifier = modifier.padding(vertical = 50.dp),
                orientation = DividerView.Orientation.Vertical,
                style = DividerView.DividerStyle.Dashed
            )
        }
    }
}
