/*
 * Negotiates the endpoint with the server. On entry it asks the peer connection for a local offer.
 * It sends that SDP in a create request when the endpoint has no id yet, or in an update request
 * otherwise. On reply it stores the returned id and moves to the connecting state with the answer
 * SDP. Peer connection errors go to the context's failure handling, as does any reply that is not
 * one of the two expected response types.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.command.RoomRequest
import com.sendbird.calls.internal.command.room.CreateEndpointRequest
import com.sendbird.calls.internal.command.room.CreateEndpointResponse
import com.sendbird.calls.internal.command.room.UpdateEndpointRequest
import com.sendbird.calls.internal.command.room.UpdateEndpointResponse
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import com.sendbird.calls.internal.util.Logger
import org.webrtc.SessionDescription

internal class EndpointOfferingState(
    private val context: EndpointStateContext,
    private val isReconnecting: Boolean,
) : EndpointState {
    override val stateName: String = EndpointOfferingState::class.java.simpleName

    private fun getEndpointRequest(
        endpointId: String?,
        sdp: String
    ): RoomRequest {
        // A null or empty id selects a create request, which also carries the audio and video
        // directions. Any other id selects an update that sends only the new offer for that id.
        return if (endpointId.isNullOrEmpty()) {
            CreateEndpointRequest(
                roomId = context.roomContext.roomId,
                participantId = context.roomContext.localParticipant.participantId,
                offerSdp = sdp,
                audioDirection = context.endpoint.audioDirection,
                videoDirection = context.endpoint.videoDirection
            )
        } else {
            UpdateEndpointRequest(
                roomId = context.roomContext.roomId,
                participantId = context.roomContext.localParticipant.participantId,
                offerSdp = sdp,
                endpointId = endpointId
            )
        }
    }

    private fun sendEndpointRequest(sdp: String) {
        val endpointRequest = getEndpointRequest(
            endpointId = context.endpoint.endpointId,
            sdp = sdp
        )

        // The error argument is not read; only the type of the returned command decides success.
        context.roomContext.commandSender.send(endpointRequest) { command, e ->
            val (endpointId: String, answerSdp: String) = when (command) {
                is CreateEndpointResponse -> {
                    Pair(command.endpointId, command.answerSdp)
                }

                is UpdateEndpointResponse -> {
                    Pair(command.endpointId, command.answerSdp)
                }

                else -> {
                    // Any other reply, null included, triggers failure handling and returns
                    // without storing an id or changing state.
                    context.onConnectionFailed()
                    return@send
                }
            }

            // The id is stored before the state change, so a later offer for this endpoint sends
            // an update instead of a create.
            context.endpoint.endpointId = endpointId
            context.currentState = EndpointConnectingState(context, answerSdp, isReconnecting)
        }
    }

        private fun createOffer() {
            with(context.endpoint.peerConnectionClient) {
                // Same save-and-restore pattern as the connecting state: the old listener is
                // restored once the offer or an error arrives.
                val peerConnectionClientEvent = this.peerConnectionClientEvent
                this.peerConnectionClientEvent = object : PeerConnectionClientEvent() {
                    override fun onLocalDescription(
                        isInitiator: Boolean,
                        sdp: SessionDescription
                    ) {
                        Logger.v("[$stateName] onLocalDescription()")
                        this@with.peerConnectionClientEvent = peerConnectionClientEvent

                        sendEndpointRequest(sdp.description)
                    }

                    override fun onPeerConnectionError(description: String) {
                        Logger.v("[$stateName] onPeerConnectionError(description: $description)")
                        this@with.peerConnectionClientEvent = peerConnectionClientEvent
                        context.onConnectionFailed()
                    }
                }

                createOffer()
            }
        }

        override fun close(shouldDeleteEndpoint: Boolean) {
            context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
        }

        override fun onCreate() {
            super.onCreate()

            createOffer()
        }
    }
