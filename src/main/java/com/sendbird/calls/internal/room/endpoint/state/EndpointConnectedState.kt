/*
 * Entered once the peer connection is up, on the first attempt or after a retry. It fires
 * onConnected or onReconnected and installs a listener that sends reconnection failures to the
 * context's retry path. It then tells the server the endpoint is connected, but only when the
 * endpoint sends audio or video. A close from here moves to the closing state.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.room.RoomConnectedRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent

internal class EndpointConnectedState(
    private val context: EndpointStateContext,
    private val isReconnecting: Boolean,
) : EndpointState {
    override val stateName: String = EndpointConnectedState::class.java.simpleName

    private fun sendConnectedRequest() {
        // Receive-only endpoints skip the connected notice, and even a sending endpoint skips it
        // while endpointId is null.
        if (context.endpoint.audioDirection.isSendable() || context.endpoint.videoDirection.isSendable()) {
            context.endpoint.endpointId?.let { endpointId ->
                RoomConnectedRequest(
                    roomId = context.roomContext.roomId,
                    participantId = context.roomContext.localParticipant.participantId,
                    endpointId = endpointId
                ).let {
                    context.roomContext.commandSender.send(it, null)
                }
            }
        }
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    override fun onCreate() {
        super.onCreate()

        if (isReconnecting) {
            with(context.endpoint) {
                onReconnected?.invoke(this)
            }
        } else {
            with(context.endpoint) {
                onConnected?.invoke(this)
            }
        }

        context.endpoint.peerConnectionClient.peerConnectionClientEvent =
            object : PeerConnectionClientEvent() {
                override fun onPeerConnectionReconnectionFailed() {
                    context.onConnectionFailed()
                }
            }

        sendConnectedRequest()
    }
}
