/*
 * Epoxy header row that shows title in a text view and sets its typeface from
 * loadTypeFace(fontStyle). Both attributes are lateinit and must be set before bind. bind does not
 * call super.bind.
 */
package com.lannotix.chat.ui.epoxy

import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.chat.R
import com.lannotix.chat.util.loadTypeFace
import com.lannotix.chat.util.typeface
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class HeaderViewSendBird : EpoxyModelWithHolder<HeaderViewSendBird.HeaderViewHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var fontStyle: String

    override fun getDefaultLayout(): Int = R.layout.layout_item_header_sendbird

    override fun bind(holder: HeaderViewHolder) {
        with(holder.title) {
            text = title
            typeface(loadTypeFace(fontStyle))
        }
    }

    class HeaderViewHolder : KotlinEpoxyHolder() {
        val title by bind<AppCompatTextView>(R.id.textViewHeader)
    }
}
