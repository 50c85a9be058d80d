/*
 * Holds a serializable face record whose three fields all default to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class FaceProfile (

    val faceId: String? = null,

    val faceStatus: Int? = null,

    val timestamp: String? = null
)
