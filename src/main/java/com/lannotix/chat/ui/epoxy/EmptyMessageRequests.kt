/*
 * Epoxy row shown when there are no message requests. bind only connects the layout's search click
 * to onSearchClicked, which must be set first because it is lateinit. Nothing is bound if the
 * holder has no binding.
 */
package com.lannotix.chat.ui.epoxy

import android.view.View
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemEmptyMessageRequestBinding
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class EmptyMessageRequests : EpoxyModelWithHolder<EmptyMessageRequests.ViewHolder>() {

    @EpoxyAttribute
    lateinit var onSearchClicked: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_empty_message_request

    override fun bind(holder: ViewHolder) {
        holder.binding?.let {
            it.setOnSearchClicked(View.OnClickListener { onSearchClicked() })
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemEmptyMessageRequestBinding>()
    }
}
