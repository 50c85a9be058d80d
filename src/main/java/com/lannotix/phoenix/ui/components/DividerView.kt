/*
 * Draws a horizontal or vertical divider on a Canvas, either as one solid line or as a run of
 * dashes, and can layer optional content centred over the line. The orientation decides both how
 * the canvas is sized and which axis the drawing runs along. Thickness sets both the canvas's thin
 * dimension and the stroke width. The preview reads colour, style, sizes and a content switch from
 * deeplink query parameters, then lays out sample horizontal and vertical dividers.
 */
package com.lannotix.phoenix.ui.components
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
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.DividerView.DividerStyle
import com.lannotix.phoenix.ui.components.DividerView.Orientation
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlin.ranges.coerceAtMost

/**
 * Holds the two enums that select the divider's direction and line pattern.
 */
class DividerView {
    enum class Orientation {
        Horizontal,
        Vertical
    }

    enum class DividerStyle {
        Solid,
        Dashed
    }
}

/**
 * Provide property to customize divider.
 */
@Composable
@JvmName("DividerView")
fun DividerView(
    modifier: Modifier = Modifier,
    color: Color = ThemeRegistry.instance.sys.colour.outline_low.color(),
    orientation: Orientation = Orientation.Horizontal,
    style: DividerStyle = DividerStyle.Solid,
    thickness: Dp = 1.dp,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    content: @Composable (() -> Unit)? = null
) {
    // The Box stacks the canvas and the optional content in the same space, each centred.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The canvas fills the parent along the divider's axis and is exactly `thickness` across
        // it. A 1dp horizontal divider is therefore as wide as its parent allows and 1dp tall.
        Canvas(
            modifier = if (orientation == Orientation.Horizontal) {
                Modifier
                    .fillMaxWidth()
                    .height(thickness)
            } else {
                Modifier
                    .fillMaxHeight()
                    .width(thickness)
            }
        ) {
            when (style) {
                DividerStyle.Solid -> {
                    // Runs through the middle of the canvas. The square cap extends each end by
                    // half the stroke width, so a 4dp-thick line reaches 2dp past both ends.
                    drawLine(
                        color = color,
                        start = if (orientation == Orientation.Horizontal) Offset(0f, size.height / 2f) else Offset(size.width / 2f, 0f),
                        end = if (orientation == Orientation.Horizontal) Offset(size.width, size.height / 2f) else Offset(size.width / 2f, size.height),
                        strokeWidth = thickness.toPx(),
                        cap = StrokeCap.Square
                    )
                }
                DividerStyle.Dashed -> {
                    // Steps forward by dash plus gap along the axis, at offset 0 across it. For
                    // example, with a length of 30px, a 4px dash and a 4px gap, it draws 0–4,
                    // 8–12, 16–20 and 24–28, and stops when the next start, 32, passes 30.
                    var startPosition = 0f
                    val length = if (orientation == Orientation.Horizontal) size.width else size.height
                    // The loop runs only if dashWidth plus gapWidth is above zero, because that
                    // sum is the only step that moves startPosition forward.
                    while (startPosition < length && dashWidth.toPx() + gapWidth.toPx() > 0f) {
                        // Clips the last dash to the canvas length. With a length of 26px in the
                        // example above, the fourth dash becomes 24–26.
                        val endPosition = (startPosition + dashWidth.toPx()).coerceAtMost(length)
                        if (orientation == Orientation.Horizontal) {
                            drawLine(
                                color = color,
                                start = Offset(startPosition, 0f),
                                end = Offset(endPosition, 0f),
                                strokeWidth = thickness.toPx(),
                                cap = StrokeCap.Square
                            )
                        } else {
                            drawLine(
                                color = color,
                                start = Offset(0f, startPosition),
                                end = Offset(0f, endPosition),
                                strokeWidth = thickness.toPx(),
                                cap = StrokeCap.Square
                            )
                        }
                        startPosition += dashWidth.toPx() + gapWidth.toPx()
                    }
                }
            }
        }

        // Invoked after the canvas, so the content is drawn on top of the line, centred over it.
        content?.invoke()
    }
}

@Composable
@Preview
fun DividerViewPreview() {
    // Every parameter falls back to a default when absent: thickness 1, dash 4, gap 4, size 250
    // and padding 35, all in dp, with custom content shown.
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current

    // Colour parameteriztion
    val dividerColorName = getQueryParameter(deeplink, "dividerColor")
    // A colour name that the registry cannot resolve falls back to `outline_low`, the same as when
    // no name is given.
    val dividerColor = color(
        if (dividerColorName != null) {
            ThemeRegistry.instance.colourFrom(dividerColorName) ?: ThemeRegistry.instance.sys.colour.outline_low
        } else ThemeRegistry.instance.sys.colour.outline_low
    )

    // DividerStyle parameterization
    val dividerStyleName = getQueryParameter(deeplink, "dividerStyle")
    // Only the exact string `Dashed` selects dashes. Any other value, including a different case,
    // gives a solid line.
    val dividerStyleSelect = if (dividerStyleName == "Dashed") DividerView.DividerStyle.Dashed else DividerView.DividerStyle.Solid

    // Thickness parameterization
    val thicknessValue = (getParameterInt(deeplink, "thickness") ?: 1).dp

    // DashWidth parameterization
    val dashWidthValue = (getParameterInt(deeplink, "dashWidth") ?: 4).dp

    // GapWidth parameterization
    val gapWidthValue = (getParameterInt(deeplink, "gapWidth") ?: 4).dp

    // Content ON/OFF
    val showCustomContent = getParameterBoolean(deeplink, "showCustomContent") ?: true

    // Width and Height parameterization
    val dimension = (getParameterInt(deeplink, "width_height") ?: 250).dp

    // Padding parameterization
    val paddingLeftRight = (getParameterInt(deeplink, "padding") ?: 35).dp

    // Fills the screen on the `container_none` background and spaces the samples evenly down a
    // centred column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeRegistry.instance.sys.colour.container_none.color())
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes before width, so with the defaults the divider itself is 250dp wide inside
        // a 320dp slot.
        DividerView(
            modifier = Modifier
                .padding(horizontal = paddingLeftRight)
                .width(dimension),
            color = dividerColor,
            style = dividerStyleSelect,
            thickness = thicknessValue,
            dashWidth = dashWidthValue,
            gapWidth = gapWidthValue,
            content = if (showCustomContent) {
                @Composable {
                    dividerLambda1()
                }
            } else null
        )

        DividerView(modifier = Modifier.width(200.dp), color = Color.Gray, style = DividerView.DividerStyle.Dashed)

        DividerView(color = Color.Gray)

        Row(modifier = Modifier.width(400.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // Here height comes before padding, so the defaults give a 250dp slot with a 180dp
            // line after 35dp of padding at each end.
            DividerView(
                modifier = modifier
                    .height(dimension)
                    .padding(vertical = paddingLeftRight),
                color = dividerColor,
                thickness = thicknessValue,
                dashWidth = dashWidthValue,
                gapWidth = gapWidthValue,
                orientation = Orientation.Vertical,
                style = dividerStyleSelect,
                content = if (showCustomContent) {
                    @Composable {
                        dividerLambda2()
                    }
                } else null
            )


            // Uses every default, which gives a 1dp dashed line in `outline_low` with 4dp dashes
            // and 4dp gaps.
            DividerView(orientation = Orientation.Vertical, style = DividerView.DividerStyle.Dashed)

            DividerView(modifier = modifier.padding(vertical = 50.dp), orientation = Orientation.Vertical, style = DividerView.DividerStyle.Dashed)
        }


    }
}
