/*
 * Computes a pixel offset that centres the component horizontally on the size coordinate and
 * places it at startPosY.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class OffsetLambda(
    val size: Float,
    val startPosY: Float,
    val componentSize: MutableState<IntSize>,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // With size 200 and width 80, halfWidth is 40 and x is 160; toInt drops any fraction.
        val halfWidth = componentSize.value.width / 2f
        val xPosition = (size - halfWidth).toInt()
        val yPosition = startPosY.toInt()
        return IntOffset(xPosition, yPosition)
    }
}
