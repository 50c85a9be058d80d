/*
 * State that reports a failed reconnection to the optional event listener when it is entered. It
 * defines no transitions of its own.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionReconnectionFailedState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionReconnectionFailedState"

    override fun onCreate(context: PeerConnectionClient) {
        context.peerConnectionClientEvent?.onPeerConnectionReconnectionFailed()
    }

    override fun onDestroy(context: PeerConnectionClient) {}
}
