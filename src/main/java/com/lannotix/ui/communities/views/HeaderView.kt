/*
 * Epoxy model for a section header that writes its title into the header text view on bind; the
 * title must be set before binding because it is lateinit.
 */
package com.lannotix.ui.communities.views

import com.lannotix.mobile.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_community_header_text_item)
abstract class HeaderView : EpoxyModelWithHolder<HeaderViewHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    override fun Ι(holder: HeaderViewHolder) {
        bindTitle(holder)
    }

    private fun bindTitle(holder: HeaderViewHolder) {
        super.Ι(holder)
        holder.title.text = title
    }
}
