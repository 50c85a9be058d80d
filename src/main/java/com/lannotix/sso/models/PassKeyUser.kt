/*
 * Serializable user with a required id and name and an optional icon and display name.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class PassKeyUser(
    var id: String,
    val name: String,
    var icon: String? = null,
    val displayName: String? = null
)
