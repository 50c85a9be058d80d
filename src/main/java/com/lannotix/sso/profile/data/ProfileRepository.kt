/*
 * Forwards nickname checks and saves to ProfileApiService and returns its UserHandleSchema result.
 */
package com.lannotix.sso.profile.data

import com.lannotix.sso.profile.remote.ProfileApiService

class ProfileRepository constructor(private val profileApiService: ProfileApiService) {
    suspend fun validateNickname(
        userRequestSchema: UserRequestSchema,
    ): UserHandleSchema =
        run {
            // Only the nickname field is sent for validation; saveNickname instead sends the uid
            // separately along with the whole schema.
            return profileApiService.validateNickname(nickname = userRequestSchema.nickname)
        }

    suspend fun saveNickname(
        userRequestSchema: UserRequestSchema,
    ): UserHandleSchema =
        run {
            return profileApiService.saveNickname(
                uid = userRequestSchema.uid,
                userRequestSchema = userRequestSchema,
            )
        }
}
