/*
 * Holds the three required UserDetails values and passes them unchanged, in the same order, to the
 * constructor on build.
 */
package com.lannotix.chat.models

class UserDetailsBuilder(
    private val _nickname: String,
    private val _id: String,
    private val _avatar: Avatar,
) {
  fun build(): UserDetails {
    return UserDetails(_nickname,_id,_avatar)
  }
  companion object {
    /**
     * Lets Java callers call builder as a static method.
     */
    @JvmStatic
    fun builder(
        nickname: String,
        id: String,
        avatar: Avatar,
    ): UserDetailsBuilder {
      return UserDetailsBuilder(nickname,id,avatar)
    }
  }
}
