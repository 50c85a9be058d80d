// Stand-in for the calls SDK's DirectCall (the tree's partial copy lacks it): one call between the signed-in user
// and a callee, with the members that the app calls. No audio device: the call only keeps its state.
package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallListener

class DirectCall internal constructor(
    val callId: String,
    val callerId: String,
    val calleeId: String,
    val customItems: Map<String, String>
) {
    private var listener: DirectCallListener? = null

    var isEnded = false
        private set

    fun setListener(listener: DirectCallListener?) {
        this.listener = listener
    }

    fun end() {
        if (isEnded) return
        isEnded = true
        listener?.onEnded(this)
    }
}
