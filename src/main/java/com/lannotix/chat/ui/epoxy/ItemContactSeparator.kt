/*
 * Renders a section label between contact groups. The string in value picks one of two localized
 * labels.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutItemSeperatorBinding
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_item_seperator)
abstract class ItemContactSeparator : EpoxyModelWithHolder<ItemContactSeparator.ViewHolder>() {

    @EpoxyAttribute lateinit var value: String

    override fun bind(holder: ViewHolder) {
        holder.binding?.run {
            // Only an exact, case-sensitive match on "APP_USER" shows the app-contacts label. Any
            // other value, including an empty or lowercase one, falls through to the
            // phone-contacts label.
            val displayValue = if (this@ItemContactSeparator.value == "APP_USER") {
                root.context.getString(R.string.chat_app_contacts)
            } else {
                root.context.getString(R.string.chat_phone_contacts)
            }
            setValue(displayValue)
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.layout_item_seperator

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutItemSeperatorBinding? by bindRoot()
    }
}
