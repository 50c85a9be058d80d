package app.compose.image

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    private val kind: Int,
    private val placeable: Placeable,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 places at the raw origin. Any other kind uses placeRelative, which mirrors
            // the position in right-to-left layouts.
            0 -> return placeAtOrigin( p1 )
        }
        return placeRelativeAtOrigin( p1 )
    }

    fun placeAtOrigin(p0: Any?) {
        with(p0 as Placeable.PlacementScope) { placeable.place(0,0) }
    }

    fun placeRelativeAtOrigin(p0: Any?) {
        with(p0 as Placeable.PlacementScope) { placeable.placeRelative(0,0) }
    }
}
