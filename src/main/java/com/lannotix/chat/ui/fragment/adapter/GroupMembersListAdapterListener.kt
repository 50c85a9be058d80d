/*
 * Receives the AddGroupMemberData of a clicked item.
 */
package com.lannotix.chat.ui.fragment.adapter

import com.lannotix.chat.model.AddGroupMemberData

interface GroupMembersListAdapterListener {
    fun onItemClicked(addGroupMemberData: AddGroupMemberData)
}
