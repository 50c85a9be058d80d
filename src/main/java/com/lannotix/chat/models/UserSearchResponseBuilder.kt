/*
 * Builder that takes both fields up front and passes them unchanged to UserSearchResponse on
 * build.
 */
package com.lannotix.chat.models

class UserSearchResponseBuilder(
    private val _users: List<User>,
    private val _next: String
) {
    fun build(): UserSearchResponse = UserSearchResponse(_users, _next)

    companion object {
        // Lets Java code call UserSearchResponseBuilder.builder directly, without going through
        // Companion.
        @JvmStatic
        fun builder(users: List<User>, next: String) = UserSearchResponseBuilder(
            _users = users,
            _next = next
        )
    }
}
