/*
 * Observer that writes into the inbox view model: mode 0 sets the message list, and any other mode
 * sets the unread count from a Long argument.
 */
package app.actions

import com.lannotix.chat.viewmodel.MoEngageInboxViewModel

class MoEngageInboxHandler(private val model: MoEngageInboxViewModel, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selfHandledMessages = p1 as List<Nothing>
                model.mutableMessages.value = selfHandledMessages
            }
            else -> {
                val unclaimedCount = p1 as Long
                model.mutableUnreadCount.value = unclaimedCount
            }
        }
    }
}
