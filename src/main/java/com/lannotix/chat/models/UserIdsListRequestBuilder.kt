/*
 * Holds a non-null list of user IDs and builds a UserIdsListRequest from it.
 */
package com.lannotix.chat.models

class UserIdsListRequestBuilder(
    private val _userIds: List<String>
)
{
    companion object {
        @JvmStatic
        fun builder(userIds: List<String>) = UserIdsListRequestBuilder(userIds)
    }

    fun build() = UserIdsListRequest(_userIds)
}
