/*
 * Entered after a remote offer has been applied. On creation it asks the peer connection for an
 * answer. ICE results then move the client to the connected state on success or to the closed
 * state on failure.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionAnsweringState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionAnsweringState"

    override fun onCreate(context: PeerConnectionClient) {
        context.peerConnection.createAnswer()
    }

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)

        context.changeState(PeerConnectionConnectedState())
    }

    override fun onIceFailed(context: PeerConnectionClient) {
        super.onIceFailed(context)

        context.changeState(PeerConnectionClosedState())
    }
}
