/*
 * Decides how chat messages in a RecyclerView list are matched, compared and partly redrawn when
 * DiffUtil works out list changes. areItemsTheSame pairs rows by server messageId, or by requestId
 * while either side is still pending. areContentsTheSame uses plain equality. For rows that match
 * but are not equal, getChangePayload collects each changed field under a short key, so the row
 * can be rebound in part. Items without a baseMessage never match and get no payload.
 */
package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.reactionsEqualTo

/*
 * Callback used to detect the difference between old and new list and apply change with animations
 */

class ChatMessageDiffCallback : DiffUtil.ItemCallback<AbstractMessage>() {
    override fun areItemsTheSame(
        oldItem: AbstractMessage,
        newItem: AbstractMessage
    ) =
        when {
            oldItem.baseMessage != null && newItem.baseMessage != null -> {
                // Both statuses are compared ignoring case. If either side is still PENDING,
                // requestId decides instead. For example, old PENDING and new SUCCEEDED with equal
                // requestIds count as the same row, so it changes in place rather than being
                // removed and inserted again.
                if (!oldItem.baseMessage!!.sendingStatus.equals("PENDING", true) &&
                    !newItem.baseMessage!!.sendingStatus.equals("PENDING", true)
                )
                    oldItem.baseMessage!!.messageId == newItem.baseMessage!!.messageId
                else
                    oldItem.baseMessage!!.requestId == newItem.baseMessage!!.requestId
            }
            else -> false
        }

    override fun areContentsTheSame(
        oldItem: AbstractMessage,
        newItem: AbstractMessage
    ) =
        oldItem == newItem


    override fun getChangePayload(oldItem: AbstractMessage, newItem: AbstractMessage): Map<String, Any>? {
        val diffBundle = mutableMapOf<String, Any>()

        if (oldItem.baseMessage != null && newItem.baseMessage != null) {
            // The old status must be exactly "PENDING", while the new one is compared ignoring
            // case. A null new status passes this check and is stored as SUCCEEDED.
            if (oldItem.baseMessage!!.sendingStatus == "PENDING" &&
                !newItem.baseMessage!!.sendingStatus.equals("PENDING", true)
            ) {
                diffBundle["status"] =
                    newItem.baseMessage!!.sendingStatus ?: "SUCCEEDED"
            }
            if (oldItem.progress != newItem.progress) {
                diffBundle["progress"] = newItem.progress
            }
            if (oldItem.isSelected != newItem.isSelected) {
                diffBundle["selected"] = newItem.isSelected
            }
            if (!oldItem.baseMessage!!.reactionsEqualTo(
                    newItem.baseMessage!!
                )
            ) {
                diffBundle["reaction"] = newItem.baseMessage!!.reactions ?: emptyList<Any>()
            }
            if (oldItem.isDelivered != newItem.isDelivered) {
                diffBundle["delivered"] = newItem.isDelivered
            }
            if (oldItem.shouldShowDate != newItem.shouldShowDate) {
                diffBundle["show-date"] = newItem.shouldShowDate
            }
            // This runs after the pending check and can overwrite its "status" entry. For example,
            // old PENDING and new null gives SUCCEEDED at first, then "NONE" here, because null
            // differs from PENDING and is not SUCCEEDED.
            if (oldItem.baseMessage!!.sendingStatus != newItem.baseMessage!!.sendingStatus &&
                !newItem.baseMessage!!.sendingStatus.equals("SUCCEEDED", true)
            ) {
                diffBundle["status"] =
                    newItem.baseMessage!!.sendingStatus ?: "NONE"
            }
        } else {
            return null
        }

        // A null result tells DiffUtil there is no partial payload for this pair.
        return if (diffBundle.isEmpty()) null else diffBundle
    }

    companion object
}
