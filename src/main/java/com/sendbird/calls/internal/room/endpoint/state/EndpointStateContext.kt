/*
 * Owns an endpoint's current state and runs connect, close and retry work on a single-thread
 * executor. Assigning currentState logs the change and calls the new state's onCreate at once, so
 * a transition made from a peer connection callback runs on that callback's thread. On failure the
 * context resets to idle and renews the peer connection, then reconnects after a delay. close
 * shuts the executor down, so any later execute call is dropped.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runDelayed
import java.util.concurrent.Executors

internal class EndpointStateContext(
    val endpoint: Endpoint,
    val roomContext: RoomContext,
) {
    private companion object {
        private const val CONNECTION_RETRY_INTERVAL = 5000L
    }

    private val executor = Executors.newSingleThreadExecutor()

    internal var currentState: EndpointState = EndpointIdleState(this)
        set(value) {
            Logger.v("[EndpointStateContext] change state ${field.stateName} >> ${value.stateName}")

            field = value
            value.onCreate()
        }

    internal fun close(shouldDeleteEndpoint: Boolean) {
        execute {
            currentState.close(shouldDeleteEndpoint)
            // Shutdown comes after the close call, so tasks already queued still run, but any new
            // execute call is ignored.
            executor.shutdown()
        }
    }

    internal fun connect() {
        execute {
            currentState.connect(isReconnecting = false)
        }
    }

    internal fun execute(runnable: Runnable) {
        if (executor.isShutdown) return
        executor.execute(runnable)
    }

    internal fun isConnected(): Boolean {
        return currentState is EndpointConnectedState
    }

    internal fun onConnectionFailed() {
        Logger.e("[EndpointStateContext] onConnectionFailed() currentState: ${currentState.stateName}")

        execute {
            currentState = EndpointIdleState(this)
            endpoint.renewPeerConnectionClient()
            // Retry after the base interval plus up to one second of random jitter
            runDelayed(CONNECTION_RETRY_INTERVAL + (0..1000).random()) {
                (endpoint.onReconnecting)?.invoke(endpoint)
                // The retry goes back through the executor, so if close runs during the delay the
                // executor is shut down and the retry is skipped.
                execute {
                    currentState.connect(isReconnecting = true)
                }
            }
        }
    }
}
