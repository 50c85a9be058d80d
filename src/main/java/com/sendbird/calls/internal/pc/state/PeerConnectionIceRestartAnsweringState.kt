/*
 * Answering side of an ICE restart. It applies a remote offer as the remote description, either
 * the one passed to the constructor or one that arrives later through setOffer. It returns to the
 * connected state once ICE connects.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionIceRestartAnsweringState(val offer: SessionDescription?) :
    PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionIceRestartAnsweringState"

    override fun onCreate(context: PeerConnectionClient) {
        // A null offer means none has arrived yet, so the state waits for setOffer. Going through
        // setOffer keeps both paths the same, including the base call.
        if (offer != null) {
            setOffer(context, offer)
        }
    }

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)

        context.changeState(PeerConnectionConnectedState())
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)

        context.peerConnection.setRemoteDescription(sdp)
    }
}
