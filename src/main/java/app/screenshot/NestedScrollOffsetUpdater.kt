/*
 * Offset callback that passes each delta, with the shared offset reference, the min and max
 * bounds, the change listener and the expanded and collapsed states, to applyScrollDelta. Unlike
 * NestedScrollDragHandler, it does not move a scroll state offset.
 */
package app.screenshot

import androidx.compose.runtime.MutableState
import com.lannotix.core.ui.applyScrollDelta
import kotlin.jvm.internal.Ref

internal class NestedScrollOffsetUpdater(
    private val offsetRef: Ref.FloatRef,
    private val minOffset: Float,
    private val maxOffset: Float,
    private val onOffsetChanged: (Float) -> Unit,
    private val expandedState: MutableState<Boolean?>,
    private val collapsedState: MutableState<Boolean?>,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        applyScrollDelta(
            offsetRef,
            minOffset,
            maxOffset,
            onOffsetChanged,
            expandedState,
            collapsedState,
            delta,
        )
    }
}
