/*
 * Converts a contact into an AddGroupMemberData by copying its fields, with a null ssoUserId or
 * nickname replaced by an empty string and isSelected left at its constructor default.
 */
@file:JvmName("MemberListViewModelKt")

package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.data.contacts.model.ContactsItem

fun ContactsItem.toGroupMembers(): AddGroupMemberData {
    return AddGroupMemberData(
        ssoUserId = this.ssoUserId.orEmpty(),
        nickname = this.nickname.orEmpty(),
        showBirthDate = this.showBirthDate,
        dateOfBirth = this.dateOfBirth,
        name = this.name,
        phone = this.phone,
        id = this.id,
        type = this.type,
        isBirthdayToday = this.isBirthdayToday,
        avatar = this.avatar
    )
}
