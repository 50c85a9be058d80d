package com.lannotix.ui.messages.views

import android.annotation.SuppressLint
import android.view.View
import com.lannotix.etx.loadCircularImage
import com.lannotix.mobile.R
import com.lannotix.model.ChannelModel
import com.lannotix.util.DateUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class JoinChannelView : EpoxyModelWithHolder<JoinChannelViewHolder>() {
    @EpoxyAttribute
    lateinit var listener: (() -> Unit)

    @EpoxyAttribute
    lateinit var channel: ChannelModel

    override fun bind(holder: JoinChannelViewHolder) {
        bindHolder(holder)
    }

    @SuppressLint("CheckResult")
    private fun bindHolder(holder: JoinChannelViewHolder) {
        super.bind(holder)

        holder.title.text = channel.channelTitle
        holder.subTitle.text = channel.channelDesc

        channel.lastActivity?.let {
            holder.date.text = DateUtils.formatTimeOrDate(it.millis)
        }
        holder.joinChannelLayout.setOnClickListener {
            listener()
        }
        if (channel.totalUnreadMsg!!.contentEquals("0")) {
            holder.imageDot.visibility = View.GONE
            holder.date.visibility = View.INVISIBLE
        } else {
            holder.imageDot.visibility = View.VISIBLE
            holder.date.visibility = View.VISIBLE
        }
        when (channel.appChannelType) {
            "public" -> {
                holder.channelImage.loadCircularImage(
                    channel.channelIconURL,
                    R.drawable.ic_user_placeholder,
                    circular = true
                )
            }
            "flight" -> {
                holder.channelImage.setImageResource(R.drawable.travel_tool_group_chat_circular_icon)
            }
            "flightChat" -> {
                holder.channelImage.setImageResource(R.drawable.travel_tool_flight_chat_circular_icon)
            }
            else -> holder.channelImage.setImageDrawable(null)
        }
    }
}
