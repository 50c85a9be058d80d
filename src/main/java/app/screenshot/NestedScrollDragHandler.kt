/*
 * Drag callback that passes each delta to applyScrollDelta, with the shared velocity reference,
 * the bounds, the listener and the expanded and collapsed states. It then adds the same delta to
 * the scroll state's offset.
 */
package app.screenshot

import androidx.compose.runtime.MutableState
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.core.ui.applyScrollDelta
import kotlin.jvm.internal.Ref

internal class NestedScrollDragHandler(
    private val scrollState: NestedScrollViewState,
    private val velocityRef: Ref.FloatRef,
    private val minOffset: Float,
    private val maxOffset: Float,
    private val onOffsetChanged: (Float) -> Unit,
    private val expandedState: MutableState<Boolean?>,
    private val collapsedState: MutableState<Boolean?>,
) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        applyScrollDelta(
            velocityRef,
            minOffset,
            maxOffset,
            onOffsetChanged,
            expandedState,
            collapsedState,
            delta,
        )
        // Returns the change read back from scrollState, not the raw delta, so the caller sees
        // only what the offset setter actually kept.
        val previousOffset = scrollState.offset
        scrollState.offset += delta
        return scrollState.offset - previousOffset
    }
}
