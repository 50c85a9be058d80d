// Stand-in for the MoEngage inbox SDK's messages listener (served by no registry here), which
// app.listeners.ToastClickHandler implements: it is handed the inbox messages.
package com.moengage.inbox.core.listener

import com.moengage.inbox.core.model.InboxData

fun interface OnMessagesAvailableListener {
    fun b(data: InboxData?)
}
