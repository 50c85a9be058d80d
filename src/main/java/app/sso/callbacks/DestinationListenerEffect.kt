/*
 * Registers a destination-change listener on a NavHostController when run as a DisposableEffect
 * body, and removes that same listener when the effect is disposed. The kind value picks which
 * listener is built around the SsoViewModel. Each branch returns the DisposableEffectResult
 * produced by onDispose.
 */
package app.sso.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import com.lannotix.sso.ui.SsoViewModel

class DestinationListenerEffect(
    private val controller: NavHostController,
    private val viewModel: SsoViewModel,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        effectScope: DisposableEffectScope,
    ): DisposableEffectResult {
        // Kind 0 and every kind other than 1 both use DestinationResetListener and differ only in
        // the kind passed on (0 versus 1). Kind 1 wraps a ViewModelFlowProvider in a
        // DestinationChangeListener.
        return when (kind) {
            0 -> {
                val listener = DestinationResetListener(viewModel = viewModel, kind = 0)
                controller.addOnDestinationChangedListener(listener)
                // The same listener reference is kept for removal, so it does not outlive the
                // composition or get added a second time when the effect restarts.
                effectScope.onDispose { controller.removeOnDestinationChangedListener(listener) }
            }
            1 -> {
                val flowProvider = ViewModelFlowProvider(viewModel = viewModel, kind = 2)
                val listener = DestinationChangeListener(target = flowProvider, variant = 2)
                controller.addOnDestinationChangedListener(listener)
                effectScope.onDispose { controller.removeOnDestinationChangedListener(listener) }
            }
            else -> {
                val listener = DestinationResetListener(viewModel = viewModel, kind = 1)
                controller.addOnDestinationChangedListener(listener)
                effectScope.onDispose { controller.removeOnDestinationChangedListener(listener) }
            }
        }
    }
}
