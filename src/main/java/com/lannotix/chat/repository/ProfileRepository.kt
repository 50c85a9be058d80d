/*
 * Sends nickname validation and save requests to the profile API service and returns its
 * UserHandleSchema for each.
 */
package com.lannotix.chat.repository

import com.lannotix.sso.profile.data.UserHandleSchema
import com.lannotix.sso.profile.data.UserRequestSchema
import com.lannotix.sso.profile.remote.ProfileApiService

internal class ProfileRepository(private val profileApiService: ProfileApiService) {

    suspend fun validateNickname(userRequestSchema: UserRequestSchema): UserHandleSchema {
        // Only the nickname field of the request is sent, so other fields have no effect on
        // validation.
        return profileApiService.validateNickname(userRequestSchema.nickname)
    }

    /**
     * Saves the nickname of the user the request names.
     */
    suspend fun saveNickname(userRequestSchema: UserRequestSchema): UserHandleSchema {
        // The uid is passed as its own argument, and the full request goes along with it.
        return profileApiService.saveNickname(userRequestSchema.uid, userRequestSchema)
    }

}
