/*
 * Reorders camera resolution candidates around a preferred size: mode 0 only moves that size to
 * the front, and other modes sort every size by two keys derived from it. rotationDegrees is not
 * used.
 */
package app.camera3

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionFilter
import resolution.SizeSelector
import kotlin.comparisons.compareBy

class ResolutionPreferenceFilter(
    private val preferredSize: Size,
    private val mode: Int
) : ResolutionFilter {
    override fun filter(
        supportedSizes: List<Size>,
        rotationDegrees: Int
    ): List<Size> {
        return when (mode) {
            0 -> {
                val result = ArrayList(supportedSizes)

                // Move the preferred size to the front if it is supported
                if (result.contains(preferredSize)) {
                    // Example: [A, P, B] becomes [P, A, B]. Size compares by width and height, and
                    // only the first copy of P is moved.
                    result.remove(preferredSize)
                    result.add(0, preferredSize)
                }
                result
            }
            else -> supportedSizes.sortedWith(
                compareBy(SizeSelector(preferredSize, 0), SizeSelector(preferredSize, 1))
            )
        }
    }
}
