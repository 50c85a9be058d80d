/*
 * Collects Sender fields through chained setters and creates a Sender in build(). Every field
 * starts as null, so any field left unset is null in the Sender rather than the data class
 * default. For example, role becomes null instead of "member".
 */
package com.lannotix.chat.models

public class SenderBuilder {
    private var _userId: String? = null
    public fun userId(userId: String?): SenderBuilder = apply {
        _userId = userId
    }

    private var _nickname: String? = null
    public fun nickname(nickname: String?): SenderBuilder = apply {
        _nickname = nickname
    }

    private var _profileUrl: String? = null
    public fun profileUrl(profileUrl: String?): SenderBuilder = apply {
        _profileUrl = profileUrl
    }

    private var _metadata: Map<String, String>? = null
    public fun metadata(metadata: Map<String, String>?): SenderBuilder = apply {
        _metadata = metadata
    }
    private var _role: String? = null
    public fun role(role: String?): SenderBuilder = apply {
        _role = role
    }
    private var _state: String? = null
    public fun state(state: String?): SenderBuilder = apply {
        _state = state
    }

    /**
     * The arguments are passed by position in Sender's constructor order (userId, nickname,
     * profileUrl, metadata, role, state), so this call must change if that constructor is
     * reordered.
     */
    public fun build(): Sender = Sender(  _userId, _nickname, _profileUrl, _metadata, _role, _state)

    public companion object {
        @JvmStatic
        public fun builder(): SenderBuilder = SenderBuilder()
    }
}
