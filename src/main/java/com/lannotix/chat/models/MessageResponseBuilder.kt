/*
 * Builder that takes the messages up front; build wraps them in a MessageResponse.
 */
package com.lannotix.chat.models

class MessageResponseBuilder(private val _messages: List<Message>) {

    companion object {
        /**
         * Lets Java call MessageResponseBuilder.builder(list) directly.
         */
        @JvmStatic
        fun builder(messages: List<Message>) = MessageResponseBuilder(messages)
    }

    /**
     * Each call returns a new MessageResponse over the same list.
     */
    fun build() = MessageResponse(
        messages = _messages,
    )
}
