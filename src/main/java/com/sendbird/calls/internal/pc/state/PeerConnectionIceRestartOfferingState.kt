/*
 * Offering side of an ICE restart. Entering it creates a new offer, passing true where the idle
 * state passes false. ICE connecting returns the client to the connected state.
 */
package com.sendbird.calls.internal.pc.state

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class PeerConnectionIceRestartOfferingState : PeerConnectionState() {
    override val stateName: String
        get() = "PeerConnectionIceRestartOfferingState"

    override fun onCreate(context: PeerConnectionClient) {
        context.peerConnection.createOffer(true)
    }

    override fun onDestroy(context: PeerConnectionClient) {}

    override fun onIceConnected(context: PeerConnectionClient) {
        super.onIceConnected(context)

        context.changeState(PeerConnectionConnectedState())
    }
}
