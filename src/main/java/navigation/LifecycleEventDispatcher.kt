/*
 * Implements LifecycleEventObserver so one class can react to lifecycle events for several owners:
 * the constructor fixes an integer kind, a target and an argument, and onStateChanged switches on
 * kind to cast them and act on the event. Kinds 0 to 2 filter for specific events themselves,
 * while every other kind forwards source and event unchanged to a static helper on
 * AppContextActivityResultRegistry.
 */
package navigation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import com.lannotix.core.ui.VerticalScrollDirection
import expo.modules.kotlin.activityresult.AppContextActivityResultRegistry

/** Handles lifecycle events for one of several observers, chosen by [kind]. */
class LifecycleEventDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val navOwner = source
                val backStackEntry = argument as NavBackStackEntry
                // ON_RESUME completes the transition only while the entry is still in the
                // navigator's back stack; an entry already removed is skipped.
                if (event == Lifecycle.Event.ON_RESUME && (target as FragmentNavigator).state.backStack.value.contains(
                        backStackEntry
                    )
                ) {
                    // Level 2 is Log.VERBOSE, matching the Log.v call; the check gates only the
                    // message, and the state change below runs either way.
                    if (FragmentNavigator.`access$isLoggingEnabled`(
                            this.target as FragmentNavigator,
                            2
                        )
                    ) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + argument + " due to fragment " + navOwner + " view lifecycle reaching RESUMED"
                        )
                    }
                    (target as FragmentNavigator).state.markTransitionComplete(backStackEntry)
                }
                // ON_DESTROY completes the transition without the back-stack check, so an entry
                // that already left the stack is still marked when its view lifecycle ends.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.`access$isLoggingEnabled`(
                            this.target as FragmentNavigator,
                            2
                        )
                    ) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + argument + " due to fragment " + navOwner + " view lifecycle reaching DESTROYED"
                        )
                    }
                    (target as FragmentNavigator).state.markTransitionComplete(backStackEntry)
                }
            }
            1 -> {
                // The menu provider stays registered through every other event and is removed only
                // on ON_DESTROY.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (this.target as MenuHostHelper).removeMenuProvider(argument as MenuProvider)
                }
            }
            2 -> {
                // Both scroll-direction states are reset to IDLE on ON_PAUSE, so a paused screen
                // keeps no direction from before the pause.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    (target as MutableState<VerticalScrollDirection>).value =
                        VerticalScrollDirection.IDLE
                    (argument as MutableState<VerticalScrollDirection>).value =
                        VerticalScrollDirection.IDLE
                }
            }
            else -> AppContextActivityResultRegistry.a(
                this.target as AppContextActivityResultRegistry?,
                argument as String?,
                source,
                event
            )
        }
    }
}
