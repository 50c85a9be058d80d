/*
 * Epoxy model for one channel row. On bind it fills the title and description, sends taps on the
 * follow button to the listener, and picks the channel image from its type. Epoxy generates the
 * concrete subclass that sets channel and listener, and both must be set before binding because
 * they are lateinit. The listener is marked DoNotHash, so a new lambda alone does not count as a
 * change to the model.
 */
package com.lannotix.ui.communities.views

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.etx.loadCircularImage
import com.lannotix.mobile.R
import com.lannotix.model.ChannelModel
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_channel_item)
abstract class ChannelsView : EpoxyModelWithHolder<ChannelsViewViewHolder>() {

    @EpoxyAttribute
    lateinit var channel: ChannelModel

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: () -> Unit

    /**
     * Overrides Ι from EpoxyModelWithHolder and passes the holder to bindChannelView.
     */
    override fun Ι(holder: ChannelsViewViewHolder) {
        bindChannelView(holder)
    }

    private fun bindChannelView(holder: ChannelsViewViewHolder) {
        // The base Ι runs before this model sets any of its views.
        super.Ι(holder)
        holder.title.text = channel.channelTitle
        holder.subTitle.text = channel.channelDesc

        // Each bind replaces the click listener, so a recycled row calls only the listener of the
        // model bound to it now.
        holder.follow.setOnClickListener {
            listener()
        }

        // A null or unknown type clears the image, so a recycled view does not
        // keep its old image.
        when (channel.appChannelType) {
            "flightChat" -> holder.imageViewChannel.setImageResource(2131231433)
            "flight" -> holder.imageViewChannel.setImageResource(2131231434)
            "public" -> holder.imageViewChannel.loadCircularImage(
                    channel.channelIconURL,
                    2131231679,
                    true)
            else -> holder.imageViewChannel.setImageDrawable(null)
        }
    }
}

/**
 * Holder for the channel row; it looks up each view by its id through bind.
 */
class ChannelsViewViewHolder : KotlinEpoxyHolder() {
    val title by bind<AppCompatTextView>(R.id.textViewTitle)
    val subTitle by bind<AppCompatTextView>(R.id.textViewSubTitle)
    val follow by bind<AppCompatButton>(R.id.buttonFollow)
    val imageViewChannel by bind<AppCompatImageView>(R.id.imageViewChannel)
}
