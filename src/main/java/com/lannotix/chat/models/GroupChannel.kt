/*
 * Holds a serializable, mutable snapshot of a group chat channel and the current user's relation
 * to it, with helpers that derive membership state, role and operators from the stored strings and
 * member list. Most fields are nullable but default to empty strings, zeros or false.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class GroupChannel(
    var dbInstance: String? = "",
    var name: String? = "",
    var channelUrl: String = "" ,
    var coverUrl: String? = "",
    var customType: String? = "",
    var unreadMessageCount: Int? = 0,
    var lastUnreadMessageId: String? = "",
    var lastUnreadMessageTimestamp: Long? = 0,
    var data: String? = "",
    var isDistinct: Boolean? = false,
    var isPublic: Boolean? = false,
    var isSuper: Boolean? = false,
    var isEphemeral: Boolean? = false,
    var memberCount: Int? = 0,
    var joinedMemberCount: Int? = 0,
    var members: List<Member>? = emptyList(),
    var lastMessage: Message? = null,
    var createdAt: Long? = 0,
    var joinedAt: Long? = 0,
    var freeze: Boolean? = false,
    var isChannelMuted: Boolean? = false,
    var isBroadcast: Boolean? = false,
    var isFull: Boolean? = false,
    var myMemberState: String? = "",
    var myRole: String? = "",
    var metaData: Map<String, String>? = null,
    var invitedAt: Long? = 0,
    var declinedAt: Long? = 0,
    var leftAt: Long? = 0,
    var headerText: TextWithIcons? = null,
) {
    fun isInvited(): Boolean {
        // The comparison ignores case, so "invited" also counts, and a null myMemberState gives
        // false.
        return myMemberState.equals("INVITED", true)
    }

    fun isJoined(): Boolean {
        return myMemberState.equals("JOINED", true)
    }

    fun isUserOperator(): Boolean {
        // As with the state checks, matching ignores case and a null role yields false.
        return myRole.equals("OPERATOR", true)
    }

    fun operators(): List<Member> {
        // A null members list yields an empty list instead of null, and each Member decides its
        // own operator status.
        return members?.filter { it.isOperator() } ?: emptyList()
    }

}
