/*
 * Receives the contact for a row tap or an avatar tap.
 */
package com.lannotix.chat.ui.fragment.adapter

import com.lannotix.data.contacts.model.ContactsItem

interface ContactsAdapterAdapterListener {
    fun onItemClicked(data: ContactsItem)
    fun onAvatarClicked(data: ContactsItem)
}
