/*
 * Carries optional name and gender fields for the user PATCH body.
 */
package com.lannotix.remote.sso.userInfo.model

data class UpdateUserInfoRequest(

    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null

)
