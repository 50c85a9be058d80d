/*
 * Shows a list of channels in a RecyclerView, one row per channel with an icon, a title and a
 * compact member count. An empty list is shown as a single empty-state row: getItemCount and
 * getItemViewType both test isEmpty, and onCreateViewHolder picks the holder from the view type.
 * Row clicks go to the optional Callback with that row's ChannelModel.
 */
package com.lannotix.ui.communities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.etx.loadCircularImage
import com.lannotix.mobile.R
import com.lannotix.model.ChannelModel
import com.lannotix.ui.helpers.BaseViewHolder
import com.lannotix.ui.helpers.formatCompact

class CommunitiesAdapter(val channelList: List<ChannelModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    var callback: Callback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Any type other than VIEW_TYPE_ITEM gets the empty-state layout.
            viewType != VIEW_TYPE_ITEM -> EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    2131558492,
                    parent,
                    false
                )
            )
            else -> ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    2131558681,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (channelList.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so that the empty-state row appears, while 3
        // channels give a count of 3.
        return if (channelList.isEmpty()) 1 else channelList.size
    }


    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.imageViewChannel)
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.textViewTitle)
        private val memberCountView: AppCompatTextView =
            itemView.findViewById(R.id.textViewMemberCount)

        override fun onBind() {
            imageView.setImageDrawable(null)
            titleView.text = ""
            memberCountView.text = ""
        }

        override fun bind(position: Int) {
            super.bind(position)
            val model = channelList.get(position)
            titleView.text = model.channelTitle
            // A null participant count is shown as 0 in the same compact format.
            memberCountView.text =
                model.totalParticipant?.toInt()?.formatCompact() ?: 0?.formatCompact()

            // With a null URL nothing is loaded here, so the image stays as the view left it.
            model.channelIconURL?.let {
                imageView.loadCircularImage(it, 2131230836, false)
            }

            // The click listener is set again on every bind, so a recycled row reports its current
            // channel, and with no callback set the click does nothing.
            itemView.setOnClickListener { callback?.onChannelClick(model) }

        }

    }


    inner class EmptyViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBind() {

        }

    }


    interface Callback {
        fun onChannelClick(channel: ChannelModel)
    }
}
