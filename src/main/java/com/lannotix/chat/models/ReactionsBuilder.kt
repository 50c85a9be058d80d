package com.lannotix.chat.models

class ReactionsBuilder {
    /**
     * Unset fields stay null, not the Reactions defaults of "", empty list and 0.
     */
    private var _key: String? = null
    private var _userIds: List<String>? = null
    private var _updatedAt: Long? = null

    companion object {
        /**
         * Creates builder to build [Reactions].
         * @return created builder
         */
        @JvmStatic
        fun builder(): ReactionsBuilder {
            return ReactionsBuilder()
        }
    }

    /**
     * key
     * @param key key
     * @return builder
     */
    fun key(key: String?): ReactionsBuilder {
        // Setters return this for chaining. Calling one twice keeps the last value.
        this._key = key
        return this
    }

    /**
     * userIds
     * @param userIds userIds
     * @return builder
     */
    fun userIds(userIds: List<String>?): ReactionsBuilder {
        this._userIds = userIds
        return this
    }

    /**
     * updatedAt
     * @param updatedAt updatedAt
     * @return builder
     */
    fun updatedAt(updatedAt: Long?): ReactionsBuilder {
        this._updatedAt = updatedAt
        return this
    }

    /**
     * Builds a new [Reactions].
     * @return created [Reactions]
     */
    fun build(): Reactions {
        // Nulls pass straight through, overriding the data class defaults.
        return Reactions(_key, _userIds, _updatedAt)
    }
}
