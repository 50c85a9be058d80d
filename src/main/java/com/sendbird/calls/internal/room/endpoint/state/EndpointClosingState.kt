/*
 * Tears an endpoint down. On entry it can ask the server to delete the endpoint, then closes the
 * peer connection. It moves to the closed state once the peer connection reports that it has
 * closed.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.room.DeleteEndpointRequest
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent

internal class EndpointClosingState(
    private val context: EndpointStateContext,
    private val shouldDeleteEndpoint: Boolean,
) : EndpointState {
    override val stateName: String = EndpointClosingState::class.java.simpleName

    private fun sendDeleteEndpointRequest() {
        context.endpoint.endpointId?.let { endpointId ->
            DeleteEndpointRequest(
                roomId = context.roomContext.roomId,
                participantId = context.roomContext.localParticipant.participantId,
                endpointId = endpointId
            ).let {
                // The delete is fire-and-forget: with a null callback the close goes on whatever
                // the server replies.
                context.roomContext.commandSender.send(it, null)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (shouldDeleteEndpoint) {
            sendDeleteEndpointRequest()
        }

        with(context.endpoint.peerConnectionClient) {
            // The listener is set before close() so the closed event is caught; it replaces any
            // earlier listener rather than chaining it.
            peerConnectionClientEvent = object : PeerConnectionClientEvent() {
                override fun onPeerConnectionClosed() {
                    context.currentState = EndpointClosedState(context)
                }
            }

            close()
        }
    }
}
