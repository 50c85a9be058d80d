/*
 * Maps a handle schema to UserHandle; a missing nickname becomes an empty string.
 */
package com.lannotix.chat.model.nickname

import com.lannotix.sso.profile.data.UserHandleSchema

fun UserHandleSchema.toEntity(): UserHandle {
    return UserHandle(this.nickname?:"")
}
