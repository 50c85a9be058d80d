/*
 * Orders contacts by name using compareValues, placing null names ahead of non-null ones.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.data.contacts.model.ContactsItem

class ContactsByNameComparator2 : Comparator<ContactsItem> {
    override fun compare(left: ContactsItem, right: ContactsItem): Int = compareValues(left.name, right.name)
}
