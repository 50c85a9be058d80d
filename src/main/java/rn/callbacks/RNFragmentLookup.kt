/*
 * Gives an RNFragment two lookups chosen by stepCount. Step 0 returns the fragment's React host,
 * read by reflection, and any other value asks the React Native view model for a mascot model.
 */
package rn.callbacks

import com.lannotix.rn.RNFragment
import com.facebook.react.ReactFragment
import com.facebook.react.interfaces.fabric.ReactSurface
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class RNFragmentLookup(
    val fragment: RNFragment,
    val stepCount: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (stepCount) {
            // Returns null when no property has that name; a value that is not a ReactSurface
            // makes the cast throw.
            0 -> with(RNFragment) {
                // Reads ReactFragment's "mReactHost" property through reflection
                ReactFragment::class.memberProperties
                    .find { it.name == "mReactHost" }
                    ?.apply { isAccessible = true }
                    ?.get(fragment) as ReactSurface?
            }
            else -> with(RNFragment) {
                // Any exception, or a null context, yields null. The widget is read from args only
                // when arguments are set.
                try {
                    val widget = if (fragment.arguments == null) "" else fragment.args.widget
                    fragment.context?.let {
                        fragment.reactNativeViewModel.value.getMascotModel(
                            it,
                            widget
                        )
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
