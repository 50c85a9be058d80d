/*
 * Builder that fixes both ChannelResponse fields at construction; each build call returns a new
 * ChannelResponse from them.
 */
package com.lannotix.chat.models

class ChannelResponseBuilder(
    private val _channels: List<GroupChannel>,
    private val _next: String
) {
    companion object {
        /**
         * Lets Java call builder() statically on the class.
         */
        @JvmStatic
        fun builder(channels: List<GroupChannel>, next: String): ChannelResponseBuilder {
            return ChannelResponseBuilder(channels, next)
        }
    }

    // Build
    fun build(): ChannelResponse {
        return ChannelResponse(_channels, _next)
    }


}
