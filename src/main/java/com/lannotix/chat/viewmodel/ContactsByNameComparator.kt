/*
 * Orders contacts by name with compareValues, so null names sort before non-null ones.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.data.contacts.model.ContactsItem

class ContactsByNameComparator : Comparator<ContactsItem> {
    override fun compare(left: ContactsItem, right: ContactsItem): Int = compareValues(left.name, right.name)
}
