/*
 * Epoxy model that shows channels as a grid inside a nested RecyclerView and builds a new
 * CommunitiesAdapter on every bind. The model sets itself as the adapter's callback, so a channel
 * tap reaches onChannelClick and then the listener.
 */
package com.lannotix.ui.communities.views

import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.mobile.R
import com.lannotix.model.ChannelModel
import com.lannotix.ui.communities.CommunitiesAdapter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_community_recyclerview)
abstract class CommunitiesView : EpoxyModelWithHolder<CommunitiesViewHolder>(),
        CommunitiesAdapter.Callback {

    @EpoxyAttribute
    lateinit var channels: List<ChannelModel>

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: (ChannelModel) -> Unit

    override fun Ι(holder: CommunitiesViewHolder) {
        bindChannels(holder)
    }

    private fun bindChannels(holder: CommunitiesViewHolder) {
        super.Ι(holder)
        // More than six channels are cut down to the first five
        val channels = if (channels.size > 6) channels.subList(0, 5) else channels
        val adapter = CommunitiesAdapter(channels)
        adapter.callback = this
        holder.recyclerView.run {
            layoutManager =
                    GridLayoutManager(context, if (channels.isNotEmpty()) 3 else 1)
            setAdapter(adapter)
        }
    }

    override fun onChannelClick(model: ChannelModel) {
        listener(model)
    }
}
