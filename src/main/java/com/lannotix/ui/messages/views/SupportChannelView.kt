/*
 * Epoxy model for a support channel row. Binding fills the title and subtitle from the channel's
 * id and description. Only the chat button, not the row, calls the listener.
 */
package com.lannotix.ui.messages.views

import android.annotation.SuppressLint
import com.lannotix.model.ChannelModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SupportChannelView : EpoxyModelWithHolder<SupportChannelViewViewHolder>() {
    /**
     * Channel is read when the model binds, so it must be set first; the listener is read only on
     * a click.
     */
    @EpoxyAttribute
    lateinit var channel: ChannelModel
    @EpoxyAttribute
    lateinit var listener: (() -> Unit)

    override fun bind(holder: SupportChannelViewViewHolder) {
        bindHolder(holder)
    }

    @SuppressLint("CheckResult")
    private fun bindHolder(holder: SupportChannelViewViewHolder) {
        super.bind(holder)
        holder.title.text = channel.channelId
        holder.subTitle.text = channel.channelDesc
        holder.startChat.setOnClickListener {
            listener()
        }
    }
}
