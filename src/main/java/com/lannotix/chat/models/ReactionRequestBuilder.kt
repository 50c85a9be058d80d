package com.lannotix.chat.models

/**
 * reaction is taken at construction because ReactionRequest has no default for it.
 */
class ReactionRequestBuilder(private val _reaction: String) {

    companion object {
        /**
         * Creates builder to build [ReactionRequest].
         * @return created builder
         */
        @JvmStatic
        fun builder(reaction: String): ReactionRequestBuilder {
            return ReactionRequestBuilder(reaction)
        }
    }

    /**
     * Builds a new [ReactionRequest].
     * @return created [ReactionRequest]
     */

    fun build(): ReactionRequest {
        // Each call returns a new instance holding the same reaction.
        return ReactionRequest(_reaction)
    }
}
