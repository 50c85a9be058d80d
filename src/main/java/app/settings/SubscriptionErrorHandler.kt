package app.settings

import com.lannotix.settings.client.SettingsClientManager
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException

/**
 * Error callback: mode 0 clears the pending load task, any other mode reports a failed
 * topic subscription and clears the real-time task.
 */
class SubscriptionErrorHandler(
    private val manager: SettingsClientManager,
    private val mode: Int,
) : (ClientException) -> Unit {

    override fun invoke(exception: ClientException) {
        when (mode) {
            // Mode 0 neither logs nor reports the exception.
            0 -> {
                manager.loadTask = null
            }
            else -> {
                Log.logDebug(manager, "Failed to subscribeToTopic remote_config_updated")
                // The failure is reported before realTimeTask is cleared.
                ClientException.listener.invoke(exception)
                manager.realTimeTask = null
            }
        }
    }
}
