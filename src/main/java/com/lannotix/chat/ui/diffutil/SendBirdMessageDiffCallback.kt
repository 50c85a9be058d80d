/*
 * Tells a RecyclerView list differ which messages are the same item and which partial updates to
 * apply. A message is matched by messageId, or by requestId while either copy is still PENDING.
 * For a matched pair, getChangePayload builds a map that holds only the fields that changed, keyed
 * "status", "progress", "selected", "reaction", "delivered" and "show-date". An empty map becomes
 * null.
 */
package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.reactionsEqualTo

class SendBirdMessageDiffCallback : DiffUtil.ItemCallback<AbstractMessage>() {
    override fun areContentsTheSame(oldItem: AbstractMessage, newItem: AbstractMessage): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: AbstractMessage, newItem: AbstractMessage): Boolean {
        // Wrappers without a base message are never treated as the same item.
        if(oldItem.baseMessage == null  || newItem.baseMessage == null) return false
        // Example: old PENDING and new SUCCEEDED compares requestId, because one side is still
        // pending.
        return if(!oldItem.baseMessage.sendingStatus.equals("PENDING", true)
            && !newItem.baseMessage.sendingStatus.equals("PENDING", true)) oldItem.baseMessage.messageId == newItem.baseMessage.messageId
            else oldItem.baseMessage.requestId == newItem.baseMessage.requestId
    }

    override fun getChangePayload(oldItem: AbstractMessage, newItem: AbstractMessage): Map<String, Any>? {
        val diff = mutableMapOf<String, Any>()

        if(oldItem.baseMessage == null  || newItem.baseMessage == null) return null
        else {
            if(oldItem.baseMessage.sendingStatus == "PENDING" && !newItem.baseMessage.sendingStatus.equals(
                "PENDING", true)) {
                // Example: PENDING to FAILED stores "FAILED" here and again at the check below;
                // PENDING to SUCCEEDED stores "SUCCEEDED" only here.
                diff["status"] = newItem.baseMessage.sendingStatus ?: "SUCCEEDED"
            }
            if (oldItem.progress != newItem.progress) { diff["progress"] = newItem.progress }
            if (oldItem.isSelected != newItem.isSelected) { diff["selected"] = newItem.isSelected }
            if (!oldItem.baseMessage.reactionsEqualTo(newItem.baseMessage)) {
                diff["reaction"] = newItem.baseMessage.reactions ?: emptyList<Any>()
            }
            if (oldItem.isDelivered != newItem.isDelivered) { diff["delivered"] = newItem.isDelivered }
            if (oldItem.shouldShowDate != newItem.shouldShowDate) { diff["show-date"] = newItem.shouldShowDate }
            if (oldItem.baseMessage.sendingStatus != newItem.baseMessage.sendingStatus){
                // A change to SUCCEEDED is never written here, so it is reported only by the
                // PENDING check above.
                if(!newItem.baseMessage.sendingStatus.equals("SUCCEEDED", true)){
                    diff["status"] = newItem.baseMessage.sendingStatus ?: "NONE"
                }
            }
            // A null payload tells DiffUtil to do a full rebind rather than a partial one.
            return if(diff.isEmpty()) null else diff
        }
    }

    companion object
}
