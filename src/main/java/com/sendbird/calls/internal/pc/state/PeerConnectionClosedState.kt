/*
 * End state that closes the peer connection as soon as it is entered. When the close is reported
 * back, it passes the notice on to the client's optional event listener.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionClosedState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionClosedState"

    override fun onCreate(context: PeerConnectionClient) {
        context.peerConnection.close()
    }

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onPeerConnectionClosed(context: PeerConnectionClient) {
        super.onPeerConnectionClosed(context)

        // Nothing is reported when no listener is registered.
        context.peerConnectionClientEvent?.onPeerConnectionClosed()
    }
}
