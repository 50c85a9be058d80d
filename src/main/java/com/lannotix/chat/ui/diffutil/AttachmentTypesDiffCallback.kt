package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.chat.model.chat.AttachmentType

/** Attachment types are the same row when their ids match. */
class AttachmentTypesDiffCallback : DiffUtil.ItemCallback<AttachmentType>() {
    override fun areItemsTheSame(oldItem: AttachmentType, newItem: AttachmentType) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AttachmentType, newItem: AttachmentType) = oldItem == newItem
}
