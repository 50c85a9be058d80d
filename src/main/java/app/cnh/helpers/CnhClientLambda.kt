/*
 * Collects several one-argument callbacks for the client manager in one class, with kind choosing
 * the behaviour. Kinds 0 and 1 log a ClientException against the manager, and any kind not handled
 * elsewhere first passes it to ClientException.listener and then logs it. Kind 2 installs
 * WebSockets on an HttpClientConfig, and kind 3 configures that plugin.
 */
package app.cnh.helpers

import com.lannotix.cnh.client.CnhClientManager
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlin.Unit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CnhClientLambda(val manager: CnhClientManager, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
            Log.logError(
                manager, (p1 as ClientException)
            )
        }

            1 -> {
            Log.logError(
                manager, (p1 as ClientException)
            )
        }

            2 -> {
        (p1 as HttpClientConfig<*>).install(WebSockets) {
            // The install block's receiver is the WebSockets.Config, so passing this to a kind-3
            // instance lets it set the ping interval.
            CnhClientLambda(manager, 3)(this)
            }
        
        }

            // Reads pingInterval as milliseconds, converts it to a Duration, and takes it back as
            // a whole-millisecond Long for pingIntervalMillis.
            3 -> {
                (p1 as WebSockets.Config).pingIntervalMillis =
                    manager.builder.pingInterval.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
            
            }

            else -> {
                (p1 as ClientException)
                
                ClientException.listener(p1)
                Log.logError(manager, p1)
            }
        }

    }
}
