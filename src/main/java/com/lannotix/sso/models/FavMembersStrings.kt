package com.lannotix.sso.models

/**
 * Data class to hold strings for favourite members.
 */
data class FavMembersStrings(
    val favMembers: String,
    val subTitle: String,
    val addMembersDefault: String,
    val addMembers: String
)
