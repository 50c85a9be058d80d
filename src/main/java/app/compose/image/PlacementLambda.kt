/*
 * Placement callback that puts one Placeable at the origin (0,0) of the given placement scope, and
 * the kind chooses how it is placed.
 */
package app.compose.image

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    private val kind: Int,
    private val placeable: Placeable,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        when (kind) {
            // Kind 0 uses place, which ignores layout direction. Every other kind uses
            // placeRelative, which mirrors x in right-to-left layouts.
            0 -> return placeAtOrigin( scope )
        }
        return placeRelativeAtOrigin( scope )
    }

    fun placeAtOrigin(scope: Any?) {
        with(scope as Placeable.PlacementScope) { placeable.place(0,0) }
    }

    fun placeRelativeAtOrigin(scope: Any?) {
        with(scope as Placeable.PlacementScope) { placeable.placeRelative(0,0) }
    }
}
