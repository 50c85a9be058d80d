package com.lannotix.chat.models

/**
 * Values are fixed at construction, and each build() returns a new Inviter holding the same
 * metadata map.
 */
class InviterBuilder(
private val _userId: String,
private val _nickname: String,
private val _profileUrl: String,
private val _metadata: Map<String, String>,
) {
companion object {
/**
* Creates a builder for [Inviter]
* @param userId The value for [Inviter.userId]
* @param nickname The value for [Inviter.nickname]
* @param profileUrl The value for [Inviter.profileUrl]
* @param metadata The value for [Inviter.metadata]
*/
@JvmStatic
fun builder(userId: String, nickname: String, profileUrl: String, metadata: Map<String, String>): InviterBuilder = InviterBuilder(userId, nickname, profileUrl, metadata)
}

/**
* Builds an instance with settings supplied to this builder
*/
fun build(): Inviter = Inviter(
_userId,
_nickname,
_profileUrl,
_metadata
)
}
