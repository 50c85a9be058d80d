/*
 * Renders one contact row through data binding. bind hands the contact to the binding and makes
 * the whole row clickable. A click passes that same contact to onContactClicked.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutItemContactsBinding
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.lannotix.data.contacts.model.ContactsItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_item_contacts)
abstract class ItemContact : EpoxyModelWithHolder<ItemContact.ViewHolder>() {
    @EpoxyAttribute
    lateinit var contact: ContactsItem

    @EpoxyAttribute
    lateinit var onContactClicked: (ContactsItem) -> Unit

    override fun bind(holder: ViewHolder) {
        // When the binding is null, neither the contact nor the click listener is set.
        holder.binding?.run {
            setContact(this@ItemContact.contact)
            // The listener reads the model's contact when the click happens, not when the row is
            // bound.
            root.setOnClickListener { onContactClicked(this@ItemContact.contact) }
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.layout_item_contacts

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutItemContactsBinding? by bindRoot()
    }
}
