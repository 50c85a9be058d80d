/*
 * Turns a list of contact items into Epoxy rows in list order. Items whose type is 1 become
 * separator rows that show their name. Every other item becomes a contact row, and clicking it
 * passes that item to the host's callback.
 */
package com.lannotix.chat.ui.adapters

import com.lannotix.chat.ui.epoxy.ItemContactSeparator_
import com.lannotix.chat.ui.epoxy.ItemContact_
import com.lannotix.data.contacts.model.ContactsItem
import com.airbnb.epoxy.TypedEpoxyController

class ContactsController(val adapterCallbacks: AdapterCallbacks):
    TypedEpoxyController<List<ContactsItem>>() {

    interface AdapterCallbacks {
        fun onContactClicked(contact: ContactsItem)
    }

    override fun buildModels(data: List<ContactsItem>) {
        data.forEach {
            if (it.type == 1) {
                // The suffix keeps a separator's Epoxy ID apart from a contact row ID built from
                // the same unique ID. A null name shows as empty text.
                ItemContactSeparator_()
                    .id("${it.getUniqueId()}-separator")
                    .value(it.name ?: "")
                    .addTo(this)
            } else {
                ItemContact_()
                    .id(it.getUniqueId())
                    .contact(it)
                    .onContactClicked { contact ->
                        adapterCallbacks.onContactClicked(contact)
                    }
                    .addTo(this)
            }
        }
    }
}
