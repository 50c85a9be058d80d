/*
 * Predicate over stack fragments, its mode set by kind. Kind 0 keeps a fragment only when stack.j
 * lacks it and its screen isn't INACTIVE. Other kinds keep a screen absent from stack.a, and keep
 * one present in stack.a only if stack.j also holds it.
 */
package app.screens

import com.swmansion.rnscreens.Screen
import com.swmansion.rnscreens.ScreenFragmentWrapper
import com.swmansion.rnscreens.ScreenStack
import com.swmansion.rnscreens.ScreenStackFragmentWrapper

class ScreenFilter(private val stack: ScreenStack, private val kind: Int) : (Any) -> Boolean {
    override fun invoke(input: Any): Boolean {
        return when (kind) {
            0 -> {
                val fragment = input as ScreenFragmentWrapper
                when {
                    stack.j.contains(fragment) -> false
                    fragment.screen.activityState == Screen.ActivityState.INACTIVE -> false
                    else -> true
                }
            }
            else -> {
                val screen = input as ScreenStackFragmentWrapper
                when {
                    !stack.a.contains(screen) -> true
                    else -> stack.j.contains(screen)
                }
            }
        }
    }
}
