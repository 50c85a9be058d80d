/*
 * Terminal state of the endpoint state machine: entering it reports the endpoint as closed through
 * its optional onClosed callback.
 */
package com.sendbird.calls.internal.room.endpoint.state

internal class EndpointClosedState(private val context: EndpointStateContext) : EndpointState {
    override val stateName: String = EndpointClosedState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()

        with(context.endpoint) {
            onClosed?.invoke(this)
        }
    }
}
