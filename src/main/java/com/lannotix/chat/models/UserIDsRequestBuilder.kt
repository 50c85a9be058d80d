/*
 * Wraps a fixed list of user IDs and builds a UserIDsRequest from it.
 */
package com.lannotix.chat.models

class UserIDsRequestBuilder(
    private val _userIDs: List<String>
)
{
    companion object {
        @JvmStatic
        fun builder(userIDs: List<String>) = UserIDsRequestBuilder(userIDs)
    }

    fun build() = UserIDsRequest(_userIDs)
}
