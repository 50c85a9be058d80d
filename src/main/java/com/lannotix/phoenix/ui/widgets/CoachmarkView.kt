/*
 * Defines the pointer variants of a coachmark bubble and the model that configures one. Each
 * variant object decides whether the tip sits above or below the content, where it sits
 * horizontally and which triangle path draws it, and every one of them delegates layout to the
 * shared Pointer.Coachmark composable. Top, TopStart and TopEnd put the content first with a
 * downward triangle after it. Bottom, BottomStart and BottomEnd put an upward triangle before the
 * content. The Start and End variants pin the tip to an edge instead of reading
 * TipPosition.percent, and TipPosition keeps percent and offset in Compose state so that changing
 * them recomposes the layout that reads them.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import kotlin.math.max
import kotlin.math.min

class CoachmarkView {

    /**
     * Where Coachmark places the tip row relative to the content: TOP stacks it above, BOTTOM
     * below.
     */
    enum class VerticalAlignment { TOP, BOTTOM }

    /**
     * Contract each tip variant fulfils: lay the tip out against the content, draw the tip shape
     * into a Path of a given size, and pick the tip box's width and height from two Dp values.
     */
    abstract class PointerEdge {
        @Composable
        internal abstract fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        )

        internal abstract fun Path.drawTip(size: Size)

        internal abstract fun selectWidth(width: Dp, height: Dp): Dp
        internal abstract fun selectHeight(width: Dp, height: Dp): Dp
    }

    /**
     * Shared implementation for all six variants: the layout composable, both triangle paths and
     * the width/height selection, so subclasses only choose percent, vertical order and which
     * triangle to draw.
     */
    abstract class Pointer : PointerEdge() {
        @Composable
        @JvmName("Coachmark")
        fun Coachmark(
            modifier: Modifier,
            tipSize: Dp,
            tipPosition: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
            percent: Float,
            verticalAlignment: VerticalAlignment,
        ) {
            // Padding applied on both sides of the tip box; with tipSize 12dp and offset 4dp it is
            // 16dp, with offset -4dp it is 8dp. Compose padding rejects negative values, so offset
            // must not go below -tipSize.
            val tipPadding = tipSize + tipPosition.offset
            // Maps a 0..1 position onto a -1..1 horizontal bias
            val bias = when {
                // Values outside 0..1 are clamped to the edges; inside the range 0.5 gives 0
                // (centre) and 0.25 gives -0.5.
                percent <= 0.0f -> -1.0f
                percent >= 1.0f -> 1.0f
                else -> (percent * 2f) - 1f
            }
            // A negative offset pads the whole column on the start side by twice its size (offset
            // -4dp gives 8dp start and 0 end); a positive offset pads the end side the same way,
            // and zero pads neither.
            val start = if (tipPosition.offset < 0.dp) -2f * tipPosition.offset else 0.dp
            val end = if (tipPosition.offset > 0.dp) 2f * tipPosition.offset else 0.dp
            // The bias aligns each child, including the tip row, horizontally within the column's
            // width, so the percent decides where the tip lands along the content.
            Column(
                modifier = modifier.padding(start = start, end = end),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = BiasAlignment.Horizontal(bias = bias),
            ) {
                // TOP emits the tip row before the content and BOTTOM after it; Arrangement.Top
                // keeps both packed at the column's top.
                if (verticalAlignment == VerticalAlignment.TOP) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // The tip is centred in a box padded equally on both sides, so its point
                        // stays at the middle of the row that the bias moves.
                        Box(
                            modifier = Modifier.padding(start = tipPadding, end = tipPadding),
                            contentAlignment = Alignment.Center,
                        ) { tip() }
                    }
                    content()
                } else {
                    content()
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier = Modifier.padding(start = tipPadding, end = tipPadding),
                            contentAlignment = Alignment.Center,
                        ) { tip() }
                    }
                }
            }
        }

        /**
         * Triangle whose base spans the full top edge and whose apex is at bottom centre, so it
         * points down; the final lineTo closes it back at the origin.
         */
        fun Path.drawTopTip(size: Size) {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2f, size.height)
            lineTo(0f, 0f)
        }

        /**
         * Mirror of drawTopTip: base along the bottom edge, apex at top centre, pointing up.
         */
        fun Path.drawBottomTip(size: Size) {
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        }

        /**
         * The larger value becomes the width and the smaller the height, so a tip given 8dp and
         * 12dp in either order is 12dp wide and 8dp tall.
         */
        override fun selectWidth(width: Dp, height: Dp): Dp = max(width.value, height.value).dp
        override fun selectHeight(width: Dp, height: Dp): Dp = min(width.value, height.value).dp
    }

    /**
     * Content first with a downward tip below it, positioned horizontally by tipPositionX.percent.
     */
    object Top : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = tipPositionX.percent,
                verticalAlignment = VerticalAlignment.BOTTOM,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawTopTip(size = size)
        }
    }

    /**
     * Upward tip above the content, positioned horizontally by tipPositionX.percent.
     */
    object Bottom : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = tipPositionX.percent,
                verticalAlignment = VerticalAlignment.TOP,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawBottomTip(size = size)
        }
    }

    /**
     * Like Top, but the tip is pinned to the start edge (bias -1); tipPositionX still supplies the
     * offset.
     */
    object TopStart : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 0f,
                verticalAlignment = VerticalAlignment.BOTTOM,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawTopTip(size = size)
        }
    }

    /**
     * Like Top, but the tip is pinned to the end edge (bias 1); tipPositionX still supplies the
     * offset.
     */
    object TopEnd : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 1f,
                verticalAlignment = VerticalAlignment.BOTTOM,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawTopTip(size = size)
        }
    }

    /**
     * Like Bottom, but the tip is pinned to the start edge (bias -1); tipPositionX still supplies
     * the offset.
     */
    object BottomStart : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 0f,
                verticalAlignment = VerticalAlignment.TOP,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawBottomTip(size = size)
        }
    }

    /**
     * Like Bottom, but the tip is pinned to the end edge (bias 1); tipPositionX still supplies the
     * offset.
     */
    object BottomEnd : Pointer() {
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
        ) {
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 1f,
                verticalAlignment = VerticalAlignment.TOP,
            )
        }

        override fun Path.drawTip(size: Size) {
            drawBottomTip(size = size)
        }
    }

    /**
     * Configuration for one coachmark; only primaryText and closeIcon lack defaults and must
     * always be given. Defaults are evaluated in order, so pointerColor follows whatever
     * containerColor resolves to, including a custom colour passed in.
     */
    data class Model(
        val modifier: Modifier = Modifier, // Inject modifier
        val pointer: Pointer? = null, // Inject pointer
        val coachmarkVisible: Boolean = true, // Toggle visibility
        val containerColor: Color = DesignTokens.comp.coachmark.container.colour.color(), // Inject custom color for coachmark container
        val pointerColor: Color = containerColor, // Inject custom color for pointer color
        val containerShape: Corner = DesignTokens.comp.coachmark.container.shape, // Inject custom corner for container
        val image: ImageView.Model? = null, // Inject image into coachmark composable
        val primaryText: TextView.Model, // Inject main text into coachmark composable
        val parentOffset: Offset = Offset(0f, 0f), // Offset using coordinates relative to its parent
        val parentSize: IntSize = IntSize.Zero, // Size using coordinates relative to its parent
        val offset: Offset? = null, // Show at specific coordinates
        val pointerPositionX: Float? = null, // A value between 0.0f (Start) and 1.0f (End) to position the pointer horizontally
        val cta: TextView.Model? = null, // Inject CTA into coachmark composable
        val delay: Long = DesignTokens.sys.motion.duration.long2.toLong(), // Delay before showing the coachmark
        val closeIcon: Icon,
        val onDismissRequest: (() -> Unit)? = null, // Notify composable user want to close
    )

    /**
     * Both properties are Compose snapshot state, so assigning percent or offset after
     * construction recomposes whatever read them, such as the Coachmark layout. percent is not
     * clamped here; Coachmark clamps it when converting it to a bias.
     */
    class TipPosition(percent: Float = 0.5f, offset: Dp = 0.dp) {
        var percent: Float by mutableFloatStateOf(value = percent)
        var offset: Dp by mutableStateOf(value = offset)
    }

}
