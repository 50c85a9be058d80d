/*
 * Measures the single child with the incoming constraints, publishes the child's height through
 * pinLengthPx, and lays out at exactly the child's size. Placement goes to a kind 0
 * PlacementClickLambda. That lambda places the child at the origin and then writes derived width
 * and height values into boxSize and gapPx, so those two states change only when a placement pass
 * runs.
 */
package app.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureAndPlaceLambda : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    constructor(pinLengthPx: MutableFloatState, paddingStartPx: Int, boxSize: MutableFloatState, gapPx: MutableFloatState) {
        this.pinLengthPx = pinLengthPx
        this.paddingStartPx = paddingStartPx
        this.boxSize = boxSize
        this.gapPx = gapPx
    }

    private val pinLengthPx: MutableFloatState

    private val paddingStartPx: Int

    private val boxSize: MutableFloatState

    private val gapPx: MutableFloatState

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Written during measurement on each pass; a child measured 120 px tall stores 120f.
        this.pinLengthPx.floatValue = placeable.height.toFloat()
        // paddingStartPx fills the value slot, where kind 0 uses it only in the test against 350.
        return measureScope.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = PlacementClickLambda(placeable, this.paddingStartPx, this.boxSize, this.gapPx, 0)
        )
    }

}
