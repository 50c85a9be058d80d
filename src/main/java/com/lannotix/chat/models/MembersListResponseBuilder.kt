/*
 * Both fields are required when the builder is made through the static builder factory, and build
 * then passes those same references into a new MembersListResponse without any checks.
 */
package com.lannotix.chat.models

class MembersListResponseBuilder(
    private val _members: List<Member>,
    private val _next: String
) {
    fun build(): MembersListResponse {
        return MembersListResponse(
            members = _members,
            next = _next
        )
    }

    companion object {
        @JvmStatic
        fun builder(members: List<Member>, next: String): MembersListResponseBuilder {
            return MembersListResponseBuilder(
                _members = members,
                _next = next
            )
        }
    }
}
