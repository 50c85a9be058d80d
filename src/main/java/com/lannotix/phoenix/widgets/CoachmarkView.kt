package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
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
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

/**
 * Serves as a namespace grouping the coachmark model, the pointer variants and the tip position
 * state. It has no members of its own.
 */
class CoachmarkView {

    /**
     * Represents a model for a Coachmark UI element, encapsulating its visual properties, behavior,
     * and content. This class allows for flexible customization of the Coachmark's appearance
     * and functionality within the overall UI.
     *
     * A Coachmark is a UI element that provides contextual information, onboarding guidance,
     * or interactive hints to the user, often highlighting specific areas of the screen.
     *
     * @property modifier A [Modifier] for the overall Coachmark composable, allowing for common
     * layout and styling adjustments. Defaults to [Modifier].
     * @property pointer An optional [Pointer] instance defining the visual pointer (e.g., an arrow)
     * of the Coachmark. Defaults to `null`.
     * @property coachmarkVisible A Boolean flag indicating whether the Coachmark should be
     * currently visible. Defaults to `true`.
     * @property containerColor The background [Color] of the Coachmark's main container.
     * Defaults to the color defined in [ThemeRegistry.comp.coachmark.container.colour].
     * @property pointerColor The [Color] of the Coachmark's pointer. Defaults to the same value
     * as [containerColor] if not explicitly set.
     * @property containerShape A [Corner] shape for the Coachmark's container.
     * Defaults to the shape defined in [ThemeRegistry.comp.coachmark.container.shape].
     * @property image An optional [ImageView.Model] for an image displayed within the Coachmark.
     * Defaults to `null`.
     * @property primaryText The [TextView.Model] representing the main textual content of the Coachmark.
     * This property is **required**.
     * @property parentOffset The parent's [Offset]. Defaults to zero offset.
     * @property parentSize The [IntSize] of the Coachmark's parent.
     * Defaults to [IntSize.Zero].
     * @property offset An optional [Offset] for positioning the Coachmark.
     * @property pointerPositionX An optional `Float` specifying the horizontal position
     * where the Coachmark's pointer should point.
     * @property cta An optional [TextView.Model] for a Call To Action (CTA) text.
     * Defaults to `null`.
     * @property delay A `Long` delay for the Coachmark. Defaults to
     * [ThemeRegistry.instance.sys.motion.duration.long2].
     * @property closeIcon An [Icon] for a "close" button. This property is **required**.
     * @property onDismissRequest An optional lambda function to be invoked when the user
     * requests to dismiss the Coachmark. Defaults to `null`.
     * @property onCloseButtonClicked An optional lambda function to be invoked specifically when
     * the close button within the Coachmark is clicked. Defaults to `null`.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val pointer: Pointer? = null,
        val coachmarkVisible: Boolean = true,
        val containerColor: Color = ThemeRegistry.comp.coachmark.container.colour.color(),
        val pointerColor: Color = containerColor,
        val containerShape: Corner = ThemeRegistry.comp.coachmark.container.shape,
        val image: ImageView.Model? = null,
        val primaryText: TextView.Model,
        val parentOffset: Offset = Offset(0f, 0f),
        val parentSize: IntSize = IntSize.Zero,
        val offset: Offset? = null,
        val pointerPositionX: Float? = null,
        val cta: TextView.Model? = null,
        val delay: Long = ThemeRegistry.instance.sys.motion.duration.long2.toLong(),
        val closeIcon: Icon, //Required.
        val onDismissRequest: (() -> Unit)? = null,
        val onCloseButtonClicked: (() -> Unit)? = null
    )

    /**
     * Holds the layout and the two triangle shapes shared by all six pointer objects. Each
     * subclass only chooses the percent and which side of the content the tip goes on. Pointer
     * implements selectWidth as the larger and selectHeight as the smaller of its two arguments.
     */
    abstract class Pointer : PointerEdge() {

        /**
         * A composable function responsible for rendering the visual structure of the Coachmark,
         * positioning the tip (pointer) relative to the main content.
         *
         * This function handles the `Column` layout that orders the tip and content based on
         * [verticalAlignment] and applies padding and alignment based on [percent] and [tipPosition].
         *
         * @param modifier A [Modifier] to apply to the Coachmark's root container. This is passed
         * directly to the underlying `Column`.
         * @param tipSize The tip size; together with the tip offset it is used as horizontal
         * padding around the [tip] element.
         * @param tipPosition The [TipPosition] object holding the dynamic percentage and offset
         * values for positioning the pointer tip.
         * @param tip A composable lambda ([@Composable]) that emits the UI for the pointer element (e.g., an `ImageView`).
         * @param content A composable lambda ([@Composable]) that emits the main content of the Coachmark (e.g., text, image).
         * @param percent A fractional value (0.0 to 1.0) that determines the horizontal alignment
         * bias of the column's children.
         * @param verticalAlignment A [VerticalAlignment] (TOP or BOTTOM) indicating whether the tip is
         * placed at the top or bottom of the content.
         */
        @Composable
        @JvmName("Coachmark")
        fun Coachmark(
            modifier: Modifier,
            tipSize: Dp,
            tipPosition: TipPosition,
            tip: @Composable () -> Unit,
            content: @Composable () -> Unit,
            percent: Float,
            verticalAlignment: VerticalAlignment
        ) {
            // This reads the offset from TipPosition's snapshot state during composition, so a
            // change to the offset recomposes this layout.
            val overrideOffset = tipPosition.offset
            // The tip box gets this value as padding on both sides. Its total width is therefore
            // the tip's width plus 2 * (tipSize + offset). For example, tipSize 12dp and offset
            // 4dp give 16dp on each side. Compose padding must be non-negative, so the offset must
            // not be less than -tipSize.
            val overrideSize = tipSize + overrideOffset
            // This maps percent from the 0..1 range onto the -1..1 bias that BiasAlignment
            // expects, and clamps anything outside that range. For example, 0 gives -1 (start),
            // 0.25 gives -0.5, 0.5 gives 0 (center) and 1 gives 1 (end). A NaN percent fails both
            // comparisons and passes straight through as NaN.
            val adjustAlignment = when {
                percent <= 0 -> -1f
                percent >= 1 -> 1f
                else -> 2 * percent - 1
            }

            // The offset moves the whole column sideways by padding only one side, at twice the
            // offset. An offset of 6dp adds 12dp at the end, and -6dp adds 12dp at the start. Zero
            // adds no padding. Start and end follow the layout direction, as the bias alignment
            // also does.
            Column(
                modifier = modifier.padding(
                    start = if (overrideOffset < 0.dp) -2 * overrideOffset else 0.dp,
                    end = if (overrideOffset > 0.dp) 2 * overrideOffset else 0.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = BiasAlignment.Horizontal(adjustAlignment)
            ) {
                // Conditionally order the composables
                if (verticalAlignment == VerticalAlignment.TOP) {
                    // With the tip above the content, the Row bottom-aligns its child so the tip
                    // sits against the content's top edge.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The padded Box lets the column's bias alignment place the tip. The
                        // content is not moved by this padding.
                        Box(
                            modifier = Modifier.padding(
                                start = overrideSize,
                                end = overrideSize
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The tip is centered inside the padded box, so equal start and end
                            // padding keep it in the middle of that box.
                            tip()
                        }
                    }
                    // The tip is emitted first here, so it appears above the content in the
                    // Column.
                    content()
                } else { // VerticalAlignment.BOTTOM
                    // The content is emitted first here, so the tip appears below it.
                    content()
                    // With the tip below the content, the Row top-aligns its child so the tip sits
                    // against the content's bottom edge.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.padding(
                                start = overrideSize,
                                end = overrideSize
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            tip()
                        }
                    }
                }
            }
        }

        /**
         * Draws an upward-pointing triangle, used as the tip of the bottom pointers.
         *
         * @receiver The [Path] to which the tip shape should be added.
         * @param size The [Size] of the canvas or area where the tip is to be drawn.
         */
        fun Path.drawBottomTip(
            size: Size
        ) {
            // This builds an upward-pointing triangle with its base on the bottom edge and its
            // apex at the top center. For a 20x10 size the points are (0,10), (10,0), (20,10) and
            // back to (0,10). The path is closed by returning to the start point, not by calling
            // close().
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        }

        /**
         * Draws a downward-pointing triangle, used as the tip of the top pointers.
         *
         * @receiver The [Path] to which the tip shape should be added.
         * @param size The [Size] of the canvas or area where the tip is to be drawn.
         */
        fun Path.drawTopTip(
            size: Size
        ) {
            // This builds a downward-pointing triangle with its base on the top edge and its apex
            // at the bottom center. For a 20x10 size the points are (0,0), (20,0), (10,10) and
            // back to (0,0).
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2f, size.height)
            lineTo(0f, 0f)
        }

        /**
         * Selects the larger of two values.
         *
         * @param width The first value.
         * @param height The second value.
         * @return The larger of the two input values as a [Dp].
         */
        override fun selectWidth(
            width: Dp,
            height: Dp
        ): Dp = kotlin.math.max(width.value, height.value).dp

        /**
         * Selects the smaller of two values.
         *
         * @param width The first value.
         * @param height The second value.
         * @return The smaller of the two input values as a [Dp].
         */
        override fun selectHeight(
            width: Dp,
            height: Dp
        ): Dp = kotlin.math.min(width.value, height.value).dp
    }

    /**
     * This is the contract every pointer fulfils: lay out the tip and content, draw the tip shape
     * into a Path, and pick the tip's width and height from two candidate sizes.
     */
    abstract class PointerEdge {
        /**
         * Implementations are responsible for placing the tip relative to the content. The shown
         * implementations all delegate to Pointer.Coachmark.
         */
        @Composable
        internal abstract fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        )

        /**
         * Draws the shape of the Coachmark's pointer (e.g., an arrow) onto a [Path].
         *
         * Implemented by concrete [Pointer] subclasses to define
         * the specific path for their respective pointer designs.
         *
         * @receiver The mutable [Path] object to which the drawing commands for the pointer
         * will be added.
         * @param size The [Size] (width and height) of the area within which the pointer
         * should be drawn.
         */
        internal abstract fun Path.drawTip(
            size: Size
        )

        /**
         * In Pointer this returns the larger of the two values, whatever order they come in. For
         * example, 8dp and 12dp give 12dp.
         */
        internal abstract fun selectWidth(
            width: Dp,
            height: Dp
        ): Dp

        /**
         * In Pointer this returns the smaller of the two values. For example, 8dp and 12dp give
         * 8dp. Together with selectWidth, this means the width is never less than the height.
         */
        internal abstract fun selectHeight(
            width: Dp,
            height: Dp
        ): Dp
    }

    /**
     * Represents the vertical alignment of the pointer relative to the Coachmark's content.
     *
     * This enum is used by [Pointer.Coachmark] to determine whether the
     * pointer (triangle) should be placed at the top or bottom edge of the content.
     */
    enum class VerticalAlignment {
        /** The pointer is placed at the top edge of the Coachmark's content. */
        TOP,

        /** The pointer is placed at the bottom edge of the Coachmark's content. */
        BOTTOM
    }

    /**
     * Represents the positioning data for the visual tip (arrow/pointer) of the Coachmark.
     *
     * An instance of this class is mutable, allowing the position to be adjusted.
     *
     * @property percent The horizontal position of the tip as a percentage (0.0f to 1.0f)
     * across the width of the Coachmark's content.
     * @property offset The horizontal offset of the tip.
     */
    class TipPosition(percent: Float = .5f, offset: Dp = 0.dp) {
        /**
         * Both values are backed by Compose state, so composables that read them recompose when
         * they are set. The setters do not clamp, and out-of-range percents are only clamped where
         * Coachmark turns them into a bias.
         */
        private val percentState: MutableFloatState = mutableFloatStateOf(percent)
        private val offsetState: MutableState<Dp> = mutableStateOf(offset)

        /**
         * Setting this from outside composition, such as from a layout callback, triggers
         * recomposition of any Coachmark reading it.
         */
        var offset: Dp
            get() = offsetState.value
            set(value) {
                offsetState.value = value
            }

        /**
         * Only Top and Bottom read this value. The Start and End pointers pass a fixed percent but
         * still use the offset.
         */
        var percent: Float
            get() = percentState.floatValue
            set(value) {
                percentState.floatValue = value
            }
    }

    /**
     * A [Pointer] implementation that places a downward-pointing tip below
     * the Coachmark's content.
     *
     * The [CoachmarkContainer] is configured with `percent = tipPositionX.percent`
     * and `verticalAlignment = VerticalAlignment.BOTTOM` (tip below the content).
     */
    internal object Top : Pointer() {
        /**
         * Renders the Coachmark container with the pointer placed below the content,
         * positioned horizontally by [TipPosition.percent].
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // Top places the tip below the content and draws it with drawTopTip, so the tip points
            // down. Because the percent is read here during composition, changing it moves the
            // tip.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = tipPositionX.percent, // Follows the tip position
                verticalAlignment = VerticalAlignment.BOTTOM // Resulting order: Content then Tip
            )
        }

        /**
         * Calls the base class method to draw the top pointers' triangular tip.
         *
         * @receiver The mutable [Path] object to which the tip shape will be added.
         * @param size The [Size] (width and height) of the drawing area.
         */
        override fun Path.drawTip(
            size: Size
        ) = drawTopTip(size)
    }

    /**
     * A [Pointer] implementation that places a downward-pointing tip below
     * the Coachmark's content, aligned on the **end** (right) side of the container.
     *
     * The [CoachmarkContainer] is configured with `percent = 1.0f` (end alignment)
     * and `verticalAlignment = VerticalAlignment.BOTTOM` (tip below the content).
     */
    internal object TopEnd : Pointer() {
        /**
         * Renders the Coachmark container with the pointer placed below the content
         * at the end (a forced percent of 1.0f).
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // TopEnd forces a bias of 1, which is the end edge, and ignores tipPositionX.percent.
            // tipPositionX.offset still shifts the column and pads the tip.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 1f, // Force alignment to the maximum right (1.0f)
                verticalAlignment = VerticalAlignment.BOTTOM // Resulting order: Content then Tip
            )
        }

        /**
         * Calls the base class method to draw the top pointers' triangular tip.
         */
        override fun Path.drawTip(
            size: Size
        ) =
            drawTopTip(size)
    }

    /**
     * A [Pointer] implementation that places a downward-pointing tip below
     * the Coachmark's content, aligned on the **start** (left) side of the container.
     *
     * The [CoachmarkContainer] is configured with `percent = 0.0f` (start alignment)
     * and `verticalAlignment = VerticalAlignment.BOTTOM` (tip below the content).
     */
    internal object TopStart : Pointer() {
        /**
         * Renders the Coachmark container with the pointer placed below the content
         * at the start (a forced percent of 0.0f).
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // TopStart forces a bias of -1, which is the start edge, and ignores
            // tipPositionX.percent. The offset still applies.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 0f, // Force alignment to the maximum left (0.0f)
                verticalAlignment = VerticalAlignment.BOTTOM // Resulting order: Content then Tip
            )
        }

        /**
         * Calls the base class method to draw the top pointers' triangular tip.
         */
        override fun Path.drawTip(
            size: Size
        ) =
            drawTopTip(size)
    }

    /**
     * A [Pointer] implementation that places an upward-pointing tip above
     * the Coachmark's content.
     *
     * The [CoachmarkContainer] is configured with `percent = tipPositionX.percent`
     * and `verticalAlignment = VerticalAlignment.TOP` (tip above the content).
     */
    internal object Bottom : Pointer() {

        /**
         * Renders the Coachmark container with the pointer placed above the content,
         * positioned horizontally by [TipPosition.percent].
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // Bottom places the tip above the content and draws it with drawBottomTip, so the tip
            // points up. The horizontal position follows tipPositionX.percent.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = tipPositionX.percent, // Follows the tip position
                verticalAlignment = VerticalAlignment.TOP // Resulting order: Tip then Content
            )
        }

        /**
         * Calls the base class method to draw the bottom pointers' triangular tip.
         */
        override fun Path.drawTip(
            size: Size
        ) =
            drawBottomTip(size)
    }

    /**
     * A [Pointer] implementation that places an upward-pointing tip above
     * the Coachmark's content, aligned on the **end** (right) side of the container.
     *
     * The [CoachmarkContainer] is configured with `percent = 1.0f` (end alignment)
     * and `verticalAlignment = VerticalAlignment.TOP` (tip above the content).
     */
    internal object BottomEnd : Pointer() {
        /**
         * Renders the Coachmark container with the pointer placed above the content at the end.
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // BottomEnd forces a bias of 1, which is the end edge, with the tip above the content.
            // Only the offset of tipPositionX is used.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 1f, // Force alignment to the maximum right (1.0f)
                verticalAlignment = VerticalAlignment.TOP // Resulting order: Tip then Content
            )
        }

        /**
         * Calls the base class method to draw the bottom pointers' triangular tip.
         */
        override fun Path.drawTip(
            size: Size
        ) =
            drawBottomTip(size)
    }

    /**
     * A [Pointer] implementation that places an upward-pointing tip above
     * the Coachmark's content, aligned on the **start** (left) side of the container.
     *
     * The [CoachmarkContainer] is configured with `percent = 0.0f` (start alignment)
     * and `verticalAlignment = VerticalAlignment.TOP` (tip above the content).
     */
    internal object BottomStart : Pointer() {
        /**
         * Renders the Coachmark container with the pointer placed above the content at the start.
         *
         * @param modifier The [Modifier] to apply to the container.
         * @param tipSize The size of the tip in Dp.
         * @param tipPositionX The [TipPosition] object containing positional state (e.g., offset).
         * @param tip The composable function to render the pointer itself (e.g., an [ImageView]).
         * @param content The composable function to render the main Coachmark content.
         */
        @Composable
        override fun CoachmarkContainer(
            modifier: Modifier,
            tipSize: Dp,
            tipPositionX: TipPosition,
            tip: @Composable (() -> Unit),
            content: @Composable (() -> Unit)
        ) {
            // BottomStart forces a bias of -1, which is the start edge, with the tip above the
            // content. Only the offset of tipPositionX is used.
            Coachmark(
                modifier = modifier,
                tipSize = tipSize,
                tipPosition = tipPositionX,
                tip = tip,
                content = content,
                percent = 0f, // Force alignment to the maximum left (0.0f)
                verticalAlignment = VerticalAlignment.TOP // Resulting order: Tip then Content
            )
        }

        /**
         * Calls the base class method to draw the bottom pointers' triangular tip.
         */
        override fun Path.drawTip(
            size: Size
        ) =
            drawBottomTip(size)
    }
}
