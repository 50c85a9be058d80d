/*
 * Registers a destination-changed listener on a navigation controller when the effect starts and
 * removes that same listener instance when the effect is disposed, so repeated effects do not
 * stack listeners. The kind picks which ViewModelStateLambda variant and DestinationListener mode
 * are used.
 */
package app.sso.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lannotix.sso.ui.SsoViewModel

// Disposable effect that registers a destination listener on the nav controller
// (kind 0: login page, otherwise: request-OTP page).
class DestinationListenerEffect2(
    val navController: NavHostController,
    val viewModel: SsoViewModel,
    val state: MutableState<*>,
    val kind: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> {
                // Kind 0 pairs ViewModelStateLambda mode 1 with listener mode 0; every other kind
                // uses modes 2 and 1.
                val listener = DestinationListener(ViewModelStateLambda(viewModel, state, 1), 0)
                navController.addOnDestinationChangedListener(listener)
                scope.onDispose { navController.removeOnDestinationChangedListener(listener) }
            }
            else -> {
                val listener = DestinationListener(ViewModelStateLambda(viewModel, state, 2), 1)
                navController.addOnDestinationChangedListener(listener)
                scope.onDispose { navController.removeOnDestinationChangedListener(listener) }
            }
        }
    }
}
