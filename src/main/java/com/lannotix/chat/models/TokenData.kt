package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * data class for model TokenData
 */
@Serializable
data class TokenData(
    val token: String,
    val tokenType: String
)
