/*
 * Serves two roles chosen by kind: kind 0 acts as a placement block and any other kind as a
 * text-offset click handler. The four other constructor slots are loosely typed, and their meaning
 * depends on kind. The casts in invoke throw if a caller pairs a kind with the wrong objects.
 */
package app.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString

/**
 * Kind 0 places a measured child and records its size,
 * kind 1 handles a click on a "clickable" annotation of a text.
 */
class PlacementClickLambda : Function1<Any?, Unit> {
    constructor(source: Any, value: Int, target: Any, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.source = source
        this.value = value
        this.target = target
        this.state = state
    }

    private val kind: Int

    private val source: Any

    /**
     * In kind 0 a threshold input; in click mode the index written into the int state.
     */
    private val value: Int

    private val target: Any

    private val state: MutableState<*>

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val placeable = this.source as Placeable
                with(scope) {
                    placeable.placeRelative(0, 0)
                }
                // Only values strictly above 350 remove 50 px: a 400 px wide child with value 400
                // stores 350f, while value 350 stores 400f.
                val width = placeable.width - (if (this.value > 350) 50.0f else 0.0f)
                (this.target as MutableFloatState).floatValue = width
                // Height always loses 10 px, so a 100 px tall child stores 90f, and a child under
                // 10 px gives a negative value.
                val height = placeable.height - 10.0f
                (this.state as MutableFloatState).floatValue = height
            }
            else -> {
                val offset = p1 as Int
                // Passing the offset as both start and end asks only for "clickable" annotations
                // whose range covers that offset; when none do, the click is ignored.
                if (!(this.source as AnnotatedString).getStringAnnotations("clickable", offset, offset).isEmpty()) {
                    // Stores the value in the screen's index state before running the action
                    (this.state as MutableIntState).intValue = this.value
                    (this.target as Function0<*>).invoke()
                }
            }
        }
    }

}
