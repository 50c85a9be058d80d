/*
 * Starting state with no session yet. Whichever call comes first picks the role: createOffer leads
 * to offering and setOffer leads to answering.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

/**
 * @see PeerConnectionOfferingState
 * @see PeerConnectionAnsweringState
 */
internal class PeerConnectionIdleState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionIdleState"

    override fun onCreate(context: PeerConnectionClient) {}

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun createOffer(context: PeerConnectionClient) {
        super.createOffer(context)

        // Passes false, whereas the ICE-restart offering state passes true.
        context.peerConnection.createOffer(false)

        context.changeState(PeerConnectionOfferingState())
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)

        // This runs before the state change because the answering state's onCreate calls
        // createAnswer, and in WebRTC an answer needs a remote offer already set.
        context.peerConnection.setRemoteDescription(sdp)

        context.changeState(PeerConnectionAnsweringState())
    }
}
