/*
 * Implements SavedStateProvider for several owner types: the constructor stores an owner and an
 * integer kind, and saveState() switches on kind to build the Bundle. Kinds 0 and 1 fall back to
 * Bundle.EMPTY when there is nothing to save, kinds 2 and 3 forward to static helpers, and any
 * other kind copies a SaveableStateRegistry's map.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/** Saves the state of one of several owners, chosen by [kind]. */
class StateSaveDispatcher(
    val owner: Any?,
    val kind: Int
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return when (kind) {
            0 -> {
                owner as NavHostController
                // A null result from saveState() becomes Bundle.EMPTY, so this branch never
                // returns null.
                owner.saveState() ?: Bundle.EMPTY
            }
            1 -> {
                owner as NavHostFragment
                // Zero yields Bundle.EMPTY; any other value of e, for example 5, gives a one-entry
                // bundle under the graphId key.
                if (owner.e != 0) {
                    bundleOf("android-support-nav:fragment:graphId" to owner.e)
                } else {
                    Bundle.EMPTY
                }
            }
            2 -> SavedStateHandle.a(this.owner as SavedStateHandle?)
            3 -> ComponentActivity.c(this.owner as ComponentActivity?)
            else -> {
                val save = (this.owner as SaveableStateRegistry).performSave()
                val saveableStateRegistry = Bundle()
                for (name in save.keys) {
                    // Each value is stored as a parcelable ArrayList: an existing ArrayList is
                    // reused as is and any other List is copied into a new one, and because the
                    // casts are unchecked, non-Parcelable elements are not caught here.
                    val value = save[name] as List<Any>?
                    saveableStateRegistry.putParcelableArrayList(
                        name,
                        if (value is ArrayList<*>) value as ArrayList<Parcelable> else ArrayList<Parcelable>(
                            value as List<Parcelable>
                        )
                    )
                }
                saveableStateRegistry
            }
        }
    }
}
