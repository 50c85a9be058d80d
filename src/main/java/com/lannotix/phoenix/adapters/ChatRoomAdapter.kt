/*
 * Shows chat messages in a RecyclerView, using a sender bubble layout for sent messages and a
 * recipient bubble layout for all others. getItemViewType maps isSent to view type 0 or 1.
 * onCreateViewHolder and onBindViewHolder branch on that same number, so the three methods have to
 * agree. setList replaces the whole list and reports the changes through DiffUtil.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.widgets.ChatBubbleModel
import com.lannotix.phoenix.widgets.RecipientChatBubbleView
import com.lannotix.phoenix.widgets.SenderChatBubbleView

internal class ChatRoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<ChatBubbleModel>()

    override fun getItemCount(): Int = items.size

    /**
     * 0 marks a sent message and 1 a received one, and onCreateViewHolder must return the matching
     * holder class for each.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isSent) {
            0
        } else {
            1
        }
    }
    fun setSelectedItemPosition(position: Int) {
        // Selection is not tracked by this adapter
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast depends on the holder having been created for this same view type.
        if(holder.itemViewType == 0) {
            (holder as SentViewHolder).bind(item)
        } else {
            (holder as ReceivedViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.phoenix_view_sender_chat_bubbles, parent, false)
            holder = SentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.phoenix_view_recipient_chat_bubbles, parent, false)
            holder = ReceivedViewHolder(view)
        }
        return holder
    }

    fun setList(list: List<ChatBubbleModel>) {
        // The callback holds items itself, not a copy, so the diff has to be computed before the
        // list is cleared and refilled.
        val diff = DiffUtil.calculateDiff(ChatRoomDiffCallback(items, list))
        items.clear()
        items.addAll(list)
        // The changes are dispatched after items already holds the new list, so rebinds read the
        // new messages.
        diff.dispatchUpdatesTo(this)
    }


    inner class SentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(message: ChatBubbleModel) {
            // The bubble view is looked up again on every bind, not cached in the holder.
            itemView.findViewById<SenderChatBubbleView>(R.id.sentBubbles).setData(message)
        }
    }

    inner class ReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(message: ChatBubbleModel) {
            itemView.findViewById<RecipientChatBubbleView>(R.id.recipientBubbles)
                .setData(message)
        }
    }

    internal class ChatRoomDiffCallback(private val oldList: List<ChatBubbleModel>, private val newList: List<ChatBubbleModel>): DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items at two positions count as the same when their runtime classes match, and
            // contents are then compared with equals.
            return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
