/*
 * Collects pinned-message fields through chained setters that each store one value and return the
 * same builder, then build() creates a PinnedMessage from them. Any field never set reaches the
 * message as null, not the data class defaults of empty string or 0L, because build passes every
 * argument. The builder keeps its values after build, so repeated calls yield messages with equal
 * contents.
 */
package com.lannotix.chat.models

class PinnedMessageBuilder {
    private var _mediaType: String? = null
    private var _mediaUrl: String? = null
    private var _messageCreatedAt: Long? = null
    private var _messageId: String? = null
    private var _messageText: String? = null
    private var _messageType: String? = null
    private var _sender: Sender? = null
    private var _thumbnailUrl: String? = null

    fun build(): PinnedMessage {
        // Arguments are positional in constructor order, and six are String?, so swapping two of
        // them still compiles.
        return PinnedMessage(_messageId,
                            _messageType,
                            _mediaType,
                            _thumbnailUrl,
                            _mediaUrl,
                            _messageText,
                            _sender,
                            _messageCreatedAt)
    }

    fun mediaType(mediaType: String?): PinnedMessageBuilder {
        this._mediaType = mediaType
        return this
    }

    fun mediaUrl(mediaUrl: String?): PinnedMessageBuilder {
        this._mediaUrl = mediaUrl
        return this
    }

    fun messageCreatedAt(messageCreatedAt: Long?): PinnedMessageBuilder {
        this._messageCreatedAt = messageCreatedAt
        return this
    }

    fun messageId(messageId: String?): PinnedMessageBuilder {
        this._messageId = messageId
        return this
    }

    fun messageText(messageText: String?): PinnedMessageBuilder {
        this._messageText = messageText
        return this
    }

    fun messageType(messageType: String?): PinnedMessageBuilder {
        this._messageType = messageType
        return this
    }

    fun sender(sender: Sender?): PinnedMessageBuilder {
        this._sender = sender
        return this
    }

    fun thumbnailUrl(thumbnailUrl: String?): PinnedMessageBuilder {
        this._thumbnailUrl = thumbnailUrl
        return this
    }

    companion object {
        /**
         * Lets Java callers write PinnedMessageBuilder.builder() without going through Companion.
         */
        @JvmStatic
        fun builder(): PinnedMessageBuilder {
            return PinnedMessageBuilder()
        }
    }
}
