package com.lannotix.util

import com.lannotix.analytics.CleverTapHolderHelper
import com.clevertap.android.sdk.CTInboxListener

/**
 * The "notifications" deep link's inbox listener: once CleverTap reports the inbox initialized,
 * the notifications inbox opens.
 */
class NotificationsInboxListener : CTInboxListener {
    override fun inboxDidInitialize() {
        CleverTapHolderHelper.showInbox()
    }

    override fun inboxMessagesDidUpdate() {}
}
