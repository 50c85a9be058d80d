package com.lannotix.chat.models

/**
 * A builder for comfortably creating instances of the `Member` class.
 */
class MemberBuilder {
    /**
     * build passes these positionally in Member's constructor order, not this listing order;
     * several share a type, so a swapped argument still compiles.
     */
    private var _isActive: Boolean? = null
    private var _isMuted: Boolean? = null
    private var _isOnline: Boolean? = null
    private var _lastSeenAt: Long? = null
    /**
     * JvmSuppressWildcards lets Java callers see Map<String, String> rather than a wildcard value
     * type.
     */
    private var _metadata: Map<String, @JvmSuppressWildcards String>? = null
    private var _nickname: String? = null
    private var _profileUrl: String? = null
    private var _role: String? = null
    private var _state: String? = null
    private var _userId: String? = null

    /**
     * JvmStatic exposes this to Java as MemberBuilder.builder(); one builder can build several
     * Members, each from its current values.
     */
    companion object {
        /** Initializes a new [MemberBuilder] to assemble [Member]'s properties step-by-step */
        @JvmStatic
        fun builder(): MemberBuilder = MemberBuilder()
    }

    /** Creates and returns a new instance of the `Member` object. */
    fun build(): Member = Member(
        _userId,
        _isOnline,
        _isActive,
        _lastSeenAt,
        _role,
        _nickname,
        _profileUrl,
        _metadata,
        _isMuted,
        _state
    )

    /** Inline property setter for [MemberBuilder]. [isActive] */
    fun isActive(isActive: Boolean?): MemberBuilder {
        // Each setter returns this for chaining; passing null clears an earlier value, and fields
        // never set reach Member as null.
        _isActive = isActive
        return this
    }

    /** Inline property setter for [MemberBuilder]. [isMuted] */
    fun isMuted(isMuted: Boolean?): MemberBuilder {
        _isMuted = isMuted
        return this
    }

    /** Inline property setter for [MemberBuilder]. [isOnline] */
    fun isOnline(isOnline: Boolean?): MemberBuilder {
        _isOnline = isOnline
        return this
    }

    /** Inline property setter for [MemberBuilder]. [lastSeenAt] */
    fun lastSeenAt(lastSeenAt: Long?): MemberBuilder {
        _lastSeenAt = lastSeenAt
        return this
    }

    /** Inline property setter for [MemberBuilder]. [metadata] */
    fun metadata(metadata: Map<String, @JvmSuppressWildcards String>?): MemberBuilder {
        _metadata = metadata
        return this
    }

    /** Inline property setter for [MemberBuilder]. [nickname] */
    fun nickname(nickname: String?): MemberBuilder {
        _nickname = nickname
        return this
    }

    /** Inline property setter for [MemberBuilder]. [profileUrl] */
    fun profileUrl(profileUrl: String?): MemberBuilder {
        _profileUrl = profileUrl
        return this
    }

    /** Inline property setter for [MemberBuilder]. [role] */
    fun role(role: String?): MemberBuilder {
        _role = role
        return this
    }

    /** Inline property setter for [MemberBuilder]. [state] */
    fun state(state: String?): MemberBuilder {
        _state = state
        return this
    }

    /** Inline property setter for [MemberBuilder]. [userId] */
    fun userId(userId: String?): MemberBuilder {
        _userId = userId
        return this
    }
}
