// Stand-in for the MoEngage inbox SDK (served by no registry here): the inbox message with the members that the
// app reads.
package com.moengage.inbox.core.model

import com.moengage.inbox.core.model.actions.Action
import org.json.JSONObject

class TextContent(val title: String, val message: String)

class InboxMessage(
    val id: Long,
    val textContent: TextContent,
    val receivedTime: String,
    val action: List<Action>,
    val payload: JSONObject?,
) {
    var isClicked: Boolean = false
        internal set
}
