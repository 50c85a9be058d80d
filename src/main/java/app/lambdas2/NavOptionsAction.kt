/*
 * Configures a navigate call's options. It pops the back stack up to the graph's start
 * destination, then turns on single-top launching and state restoration. Mode 0 calls popUpTo
 * twice, with dispatcher blocks 12 and 13. Any other mode calls it once, with Koin dispatcher 16.
 * The private popUpToBuilder helper casts the untyped dispatcher lambdas into PopUpToBuilder
 * blocks.
 */
package app.lambdas2

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.dispatch4.LambdaDispatcher
import app.koin.modules.KoinDefinitionDispatcher

class NavOptionsAction(
    controller: NavController,
    mode: Int
) : (NavOptionsBuilder) -> Unit {

    val controller: NavController = controller
    val mode: Int = mode

    override fun invoke(builder: NavOptionsBuilder) {
        when (mode) {
            0 -> {
                builder.popUpTo(
                    controller.graph.findStartDestination().id,
                    popUpToBuilder(LambdaDispatcher(12))
                )
                // Both calls target the same start destination id. NavOptionsBuilder keeps only
                // the latest popUpTo, so the inclusive and saveState flags left by block 13 are
                // the ones that take effect.
                builder.popUpTo(
                    controller.graph.findStartDestination().id,
                    popUpToBuilder(LambdaDispatcher(13))
                )
                // Single-top stops a second copy of the destination from being pushed when it is
                // already on top of the stack.
                builder.launchSingleTop = true
                // restoreState can only bring back state that an earlier popUpTo saved with
                // saveState.
                builder.restoreState = true
                return
            }
            else -> {
                builder.popUpTo(
                    controller.graph.findStartDestination().id,
                    popUpToBuilder(KoinDefinitionDispatcher(16))
                )
                builder.launchSingleTop = true
                builder.restoreState = true
                return
            }
        }
    }
}

// The dispatchers are untyped (Any?) -> Any? lambdas; popUpTo takes them as the builder's block.
@Suppress("UNCHECKED_CAST")
private fun popUpToBuilder(block: (Any?) -> Any?): PopUpToBuilder.() -> Unit =
    block as PopUpToBuilder.() -> Unit
