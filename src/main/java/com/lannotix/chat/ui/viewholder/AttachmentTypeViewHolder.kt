/*
 * Binds one attachment option row: it shows the option's icon and label and sends taps through a
 * ClickDispatcher that carries the option and the optional callback.
 */
package com.lannotix.chat.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.databinding.ItemAttachmentTypeBinding
import com.lannotix.chat.model.chat.AttachmentType
import listeners.ClickDispatcher

class AttachmentTypeViewHolder(val binding: ItemAttachmentTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(attachmentType: AttachmentType, onClicked: ((String) -> Unit)?) {
        binding.image.setImageResource(attachmentType.iconRes)
        binding.attachmentLabel.text = attachmentType.label
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // option.
        binding.root.setOnClickListener(ClickDispatcher(0, onClicked, attachmentType))
    }
}
