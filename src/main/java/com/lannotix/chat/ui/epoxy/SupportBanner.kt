/*
 * Epoxy banner row that shows a title, applies fontStyle across its views and calls
 * onBannerClickedListener when the chat action is clicked.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSupportBannerBinding
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SupportBanner : EpoxyModelWithHolder<SupportBanner.ViewHolder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var onBannerClickedListener: () -> Unit

    @EpoxyAttribute
    lateinit var fontStyle: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // A null binding leaves the banner unbound.
        holder.binding?.apply {
            root.recursivelyFindChildren(fontStyle)
            setOnChatClicked { onBannerClickedListener() }
            // The title goes straight to the view rather than through a binding variable, so it
            // shows at once and is replaced on each bind.
            joinTextView.text = this@SupportBanner.title
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_support_banner

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemSupportBannerBinding? by bindRoot()
    }
}
