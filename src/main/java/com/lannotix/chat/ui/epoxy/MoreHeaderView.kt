package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemHeaderMoreBinding
import com.lannotix.chat.model.ExtraLabel
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * View responsible for displaying the "Header" used to indicate the start of N-Number of items.
 * A call to action is included with a label, an icon and a click callback.
 */
@EpoxyModelClass
abstract class MoreHeaderView : EpoxyModelWithHolder<MoreHeaderView.HeaderViewHolder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var extraLabel: ExtraLabel

    @EpoxyAttribute
    lateinit var fontStyle: String

    @EpoxyAttribute
    lateinit var onMoreClickedCallback: () -> Unit

    override fun bind(holder: HeaderViewHolder) {
        super.bind(holder)
        holder.rootBinding?.apply {
            // Applies fontStyle starting from the header's root view.
            root.recursivelyFindChildren(fontStyle)
            // The qualified receiver picks the model's title over the binding's title of the same
            // name.
            setTitle(this@MoreHeaderView.title)
            // ExtraLabel is split into two parts: its label text goes here, and its icon goes to
            // actionIcon below.
            extraLabel = this@MoreHeaderView.extraLabel.label
            // The callback is read when the header is clicked, not when it is bound.
            setOnMoreClicked { onMoreClickedCallback() }
            actionIcon = this@MoreHeaderView.extraLabel.icon
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_header_more

    class HeaderViewHolder : KotlinEpoxyHolder() {
        val rootBinding: ItemHeaderMoreBinding? by bindRoot()
    }
}
