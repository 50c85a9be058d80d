/*
 * Applies the server's answer SDP to the peer connection and waits for the outcome. A temporary
 * listener sends success to the connected state. Errors and closure go to the context's failure
 * handling. Each path first restores the listener that was installed before.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.pc.PeerConnectionClientEvent
import org.webrtc.SessionDescription

internal class EndpointConnectingState(
    private val context: EndpointStateContext,
    private val sdp: String,
    private val isReconnecting: Boolean,
) : EndpointState {
    override val stateName: String = EndpointConnectingState::class.java.simpleName

    private fun setRemoteDescription(sdp: String) {
        with(context.endpoint.peerConnectionClient) {
            // The previous listener is kept so every outcome handler can put it back before moving
            // on, leaving no one-shot handler installed.
            val peerConnectionClientEvent = this.peerConnectionClientEvent
            this.peerConnectionClientEvent = object : PeerConnectionClientEvent() {
                override fun onPeerConnectionConnected() {
                    this@with.peerConnectionClientEvent = peerConnectionClientEvent
                    context.currentState = EndpointConnectedState(context, isReconnecting)
                }

                override fun onPeerConnectionError(description: String) {
                    this@with.peerConnectionClientEvent = peerConnectionClientEvent
                    context.onConnectionFailed()
                }

                override fun onPeerConnectionClosed() {
                    this@with.peerConnectionClientEvent = peerConnectionClientEvent
                    context.onConnectionFailed()
                }
            }

            // The SDP is always typed as an answer because the local side made the offer in the
            // offering state.
            remoteDescription = SessionDescription(SessionDescription.Type.ANSWER, sdp)
        }
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    override fun onCreate() {
        super.onCreate()

        setRemoteDescription(sdp)
    }
}
