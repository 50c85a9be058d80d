/*
 * CleverTap inbox listener that shows the inbox once it finishes initializing and ignores message
 * updates.
 */
package com.lannotix.util

import com.lannotix.analytics.CleverTapHolderHelper
import com.clevertap.android.sdk.CTInboxListener

class RouteInboxListener : CTInboxListener {
    override fun inboxDidInitialize() {
        CleverTapHolderHelper.showInbox()
    }

    override fun inboxMessagesDidUpdate() {
    }
}
