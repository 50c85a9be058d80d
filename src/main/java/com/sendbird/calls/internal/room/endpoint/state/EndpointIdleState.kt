/*
 * Resting state before a first connection and after a failure. connect starts an offer and close
 * goes to closing.
 */
package com.sendbird.calls.internal.room.endpoint.state

internal class EndpointIdleState(private val context: EndpointStateContext) : EndpointState {
    override val stateName: String = EndpointIdleState::class.java.simpleName

    override fun connect(isReconnecting: Boolean) {
        super.connect(isReconnecting)

        // isReconnecting is passed along so the connected state later fires onReconnected instead
        // of onConnected.
        context.currentState = EndpointOfferingState(context, isReconnecting)
    }

    override fun close(shouldDeleteEndpoint: Boolean) {
        super.close(shouldDeleteEndpoint)

        context.currentState = EndpointClosingState(context, shouldDeleteEndpoint)
    }

    override fun onCreate() {
        super.onCreate()
    }
}
