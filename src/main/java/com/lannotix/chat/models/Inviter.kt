/*
 * Serializable record of an inviter: user id, nickname, profile URL and string-to-string metadata.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Inviter(
val userId: String,
val nickname: String,
val profileUrl: String,
val metadata: Map<String, String>,
)
