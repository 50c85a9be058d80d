/*
 * Holds a member's two ids, mutable name and avatar, and nullable operator flag.
 */
package com.lannotix.chat.model.members

data class Member(
    val ssoUserId: String,
    val id: String,
    var name: String?,
    var avatar: String?,
    var isOperator: Boolean? = false,
)
