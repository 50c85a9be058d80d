/*
 * Holds one entry of a contacts list, which is either a real contact or a separator label, told
 * apart by type.
 */
package com.lannotix.data.contacts.model

import androidx.annotation.Keep

@Keep
data class ContactsItem(
    val ssoUserId: String? = null,
    val phone: String? = null,
    val id: String? = null,
    val nickname: String? = null,
    val name: String? = null,
    var type: Int = TYPE_CONTACT,
    var dateOfBirth: String? = null,
    var showBirthDate: Boolean? = null,
    var isBirthdayToday: Boolean? = null,
    var avatar: String? = null
) {
    /**
     * A null part prints as "null", so id null, phone "5", name "Ann" gives "null_5_Ann".
     */
    fun getUniqueId(): String {
        return "${id}_${phone}_${name}"
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var contactsTableId: Int = 0

    companion object {
        fun getSeparator(s: String): ContactsItem {
            return ContactsItem(name = s, type = TYPE_SEPERATOR)
        }
    }
}
