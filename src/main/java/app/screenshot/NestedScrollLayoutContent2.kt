/*
 * Places a two-child nested-scroll layout. The first measurable is a header, measured without a
 * limit on the main axis and placed at the scroll offset. The second is the content, placed just
 * past the header's scrolled edge. The header's size also sets the scroll state's lower bound, so
 * every pass refreshes the bounds before the content position is worked out. The whole pass runs
 * inside tryRun, and the vertical and horizontal branches mirror each other on y and x.
 */
package app.screenshot

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.core.utils.tryRun
import kotlin.math.roundToInt

internal class NestedScrollLayoutContent2(
    private val orientation: Orientation,
    private val measurables: List<Measurable>,
    private val constraints: Constraints,
    private val scrollState: NestedScrollViewState,
    private val density: Float,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        tryRun {
            when (orientation) {
                Orientation.Vertical -> {
                    // Only the max height is lifted, so the header takes its natural height while
                    // the other constraints pass through unchanged.
                    val headerPlaceable =
                        measurables[0].measure(constraints.copy(maxHeight = Int.MAX_VALUE))
                    val headerHeight = headerPlaceable.height.coerceAtLeast(0)
                    with(scope) { headerPlaceable.place(0, scrollState.offset.roundToInt()) }
                    // The lower bound is minus the header height, so the header can scroll fully
                    // out. The height is used in raw pixels here.
                    scrollState.updateBounds(-headerHeight.toFloat())
                    // Content sits one header height past the header's scrolled top. For example,
                    // a 300 px header at offset -120 puts the content at y 180, and at offset -300
                    // the content reaches 0, below which coerceAtLeast holds it.
                    val contentOffset = scrollState.offset.roundToInt().plus(headerHeight).coerceAtLeast(0)
                    // Copying with the same maxHeight leaves the incoming constraints unchanged
                    // for the content.
                    val contentPlaceable =
                        measurables[1].measure(constraints.copy(maxHeight = constraints.maxHeight))
                    with(scope) { contentPlaceable.place(0, contentOffset) }
                }
                Orientation.Horizontal -> {
                    val headerPlaceable =
                        measurables[0].measure(constraints.copy(maxWidth = Int.MAX_VALUE))
                    val headerWidth = headerPlaceable.width.coerceAtLeast(0)
                    with(scope) { headerPlaceable.place(scrollState.offset.roundToInt(), 0) }
                    // The horizontal case follows the same scheme on x, with the raw pixel width as
                    // its bound.
                    scrollState.updateBounds(-headerWidth.toFloat())
                    val contentOffset = scrollState.offset.roundToInt().plus(headerWidth).coerceAtLeast(0)
                    val contentPlaceable =
                        measurables[1].measure(constraints.copy(maxWidth = constraints.maxWidth))
                    with(scope) { contentPlaceable.place(contentOffset, 0) }
                }
            }
        }
    }
}
