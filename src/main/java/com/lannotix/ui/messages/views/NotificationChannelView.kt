/*
 * Epoxy model for a notification channel row. Binding copies the channel's id and description into
 * the holder's title and subtitle. It also makes the whole row layout call the listener when
 * clicked.
 */
package com.lannotix.ui.messages.views

import android.annotation.SuppressLint
import com.lannotix.model.ChannelModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class NotificationChannelView : EpoxyModelWithHolder<NotificationChannelViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: (() -> Unit)

    /**
     * Must be set before binding, because bindHolder reads it right away.
     */
    @EpoxyAttribute
    lateinit var channel: ChannelModel

    override fun bind(holder: NotificationChannelViewHolder) {
        bindHolder(holder)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun bindHolder(holder: NotificationChannelViewHolder) {
        super.bind(holder)

        // The title shows the raw channelId text.
        holder.title.text = channel.channelId
        holder.subTitle.text = channel.channelDesc

        holder.notificationLayout.setOnClickListener {
            listener()
        }
    }
}
