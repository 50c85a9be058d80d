/*
 * State after a local offer has been created, while the remote answer is awaited. ICE connecting
 * moves the client to the connected state, and ICE failure moves it to the closed state.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionOfferingState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionOfferingState"

    override fun onCreate(context: PeerConnectionClient) {}

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)

        context.changeState(PeerConnectionConnectedState())
    }

    override fun onIceFailed(context: PeerConnectionClient) {
        super.onIceFailed(context)

        context.changeState(PeerConnectionClosedState())
    }

    override fun setAnswer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setAnswer(context, sdp)

        // Applying the answer does not change state here. The move to connected waits for
        // onIceConnected, so an answer on its own does not report a connection.
        context.peerConnection.setRemoteDescription(sdp)
    }
}
