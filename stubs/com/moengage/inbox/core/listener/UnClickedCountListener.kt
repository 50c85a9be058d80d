// Stand-in for the MoEngage inbox SDK's count listener (served by no registry here), which app.listeners.ToastClickHandler
// implements: it is handed the number of inbox messages not clicked yet.
package com.moengage.inbox.core.listener

import com.moengage.inbox.core.model.UnClickedCountData

fun interface UnClickedCountListener {
    fun a(data: UnClickedCountData?)
}
