/*
 * Draws a dimming overlay with a circular see-through hole centred on a tracked element. It fills
 * the whole draw area with 60%-opaque black. It then takes the tracked offset plus half the
 * tracked size as the centre, shifts y by topOffset minus bottomInset, and clears a circle of the
 * given radius there.
 */
package app.lambdas2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import com.lannotix.ui.trackedSize
import com.lannotix.ui.trackedOffset

class CutoutDrawAction(
    radius: Float,
    topOffset: Float,
    bottomInset: Float,
    offsetState: MutableState<Offset>,
    sizeState: MutableState<IntSize>
) : (DrawScope) -> Unit {

    val radius: Float = radius
    val topOffset: Float = topOffset
    val bottomInset: Float = bottomInset
    val offsetState: MutableState<Offset> = offsetState
    val sizeState: MutableState<IntSize> = sizeState

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(Color.Black.copy(alpha = 0.6f))
        
        val transparent = Color.Transparent
        val x = offsetState.trackedOffset().x
        val centerX =
            x + sizeState.trackedSize().width / 2
        val yShift = topOffset - bottomInset
        // For example, offset y 100, height 40, topOffset 24 and bottomInset 8 give y = (24 - 8) +
        // 100 + 20 = 136.
        val y = yShift + offsetState.trackedOffset().y + sizeState.trackedSize().height / 2
        val center = Offset(centerX, y)
        
        // BlendMode.Clear erases the black pixels drawn above instead of painting transparent
        // colour over them, and that is what opens the hole. With a normal blend mode a
        // transparent circle would leave the overlay unchanged.
        drawScope.drawCircle(
            color = transparent, 
            radius = radius, 
            center = center, 
            blendMode = BlendMode.Clear
        )
    }
}
