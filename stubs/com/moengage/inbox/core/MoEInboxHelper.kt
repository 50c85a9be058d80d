// Stand-in for the MoEngage inbox SDK (served by no registry here): only the members that the app calls. The inbox
// is made of the MoEngage pushes that the app handed to MoEFireBaseHelper (title "gcm_title", text "gcm_alert",
// deep link "gcm_webUrl"); a message's clicked state is kept in memory. No MoEngage service is reached.
package com.moengage.inbox.core

import android.content.Context
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.TextContent
import com.moengage.inbox.core.model.actions.NavigationAction
import com.moengage.inbox.core.model.enums.NavigationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class MoEInboxHelper private constructor() {

    private val messages = mutableListOf<InboxMessage>()

    private fun sync(): List<InboxMessage> = synchronized(messages) {
        val payloads = MoEFireBaseHelper.getInstance().payloads
        for (index in messages.size until payloads.size) {
            val payload = payloads[index]
            val url = payload["gcm_webUrl"]
            messages += InboxMessage(
                id = index + 1L,
                textContent = TextContent(payload["gcm_title"].orEmpty(), payload["gcm_alert"].orEmpty()),
                receivedTime = isoFormat.format(Date()),
                action = if (url == null) emptyList() else listOf(NavigationAction(NavigationType.DEEP_LINK, url, payload)),
                payload = JSONObject(payload),
            )
        }
        messages.toList()
    }

    fun fetchAllMessagesAsync(context: Context, listener: (List<InboxMessage>) -> Unit) {
        listener(sync())
    }

    fun getUnClickedMessagesCountAsync(context: Context, listener: (Long) -> Unit) {
        listener(sync().count { !it.isClicked }.toLong())
    }

    fun trackMessageClicked(context: Context, message: InboxMessage) {
        message.isClicked = true
    }

    companion object {
        private val instance = MoEInboxHelper()
        private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        @JvmStatic fun getInstance(): MoEInboxHelper = instance
    }
}
