package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.chat.model.members.Member

/** Members are the same row when their ids match. */
class ChatMembersDiffUtilCallback : DiffUtil.ItemCallback<Member>() {
    override fun areItemsTheSame(oldItem: Member, newItem: Member) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Member, newItem: Member) = oldItem == newItem
}
