/*
 * State for an established connection. Entering it tells the listener the connection is up. It
 * leaves for the reconnecting state when ICE disconnects or a new remote offer arrives.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient
import org.webrtc.SessionDescription

internal class PeerConnectionConnectedState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionConnectedState"

    override fun onCreate(context: PeerConnectionClient) {
        context.peerConnectionClientEvent?.onPeerConnectionConnected()
    }

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onIceDisconnected(context: PeerConnectionClient) {
        super.onIceDisconnected(context)

        // No offer is pending on a plain disconnect, so the reconnecting state gets null.
        context.changeState(PeerConnectionReconnectingState(null))
    }

    override fun setOffer(context: PeerConnectionClient, sdp: SessionDescription) {
        super.setOffer(context, sdp)

        // The offer is handed over, not applied here, so the reconnecting state receives it.
        context.changeState(PeerConnectionReconnectingState(sdp))
    }
}
