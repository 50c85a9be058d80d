/*
 * Assembles a Message step by step: a caller starts from a parent message id, chains setter calls
 * that each store one optional value in this builder's private fields, and then calls build to
 * pass those values into a new Message. Only the parent message id is fixed at construction. Every
 * other field starts as null and stays null in the result unless its setter is called. Setters may
 * be called in any order, and a later call for the same field replaces the earlier value.
 */
package com.lannotix.chat.models

class MessageBuilder(
    private val _parentMessageId: String
) {
    /**
     * Optional values collected by the setters. build reads them only at the moment it is called,
     * so reassigning one afterwards does not change a Message already returned.
     */
    private var _channelUrl: String? = null
    private var _createdAt: Long? = null
    private var _customMetaType: String? = null
    private var _customType: String? = null
    private var _data: String? = null
    private var _fileData: FileData? = null
    private var _isPinned: Boolean? = null
    private var _mentionType: String? = null
    private var _mentionedUsers: List<Member>? = null
    private var _messageId: String? = null
    private var _messageText: String? = null
    private var _messageType: String? = null
    private var _metadata: Map<String, String>? = null
    private var _ogMetaData: OgMetaData? = null
    private var _parentMessageInfo: Message? = null
    private var _parentMessageText: String? = null
    private var _reactions: List<Reactions>? = null
    private var _requestId: String? = null
    private var _sender: Sender? = null
    private var _sendingStatus: String? = null
    private var _thumbnails: List<Thumbnails>? = null
    private var _unDeliverMemberCount: Int? = null
    private var _unreadMemberCount: Int? = null
    private var _updatedAt: Long? = null

    /**
     * Each setter assigns its argument and returns this same builder so calls can be chained.
     * Passing null clears a value that was set earlier.
     */
    fun channelUrl(channelUrl: String?): MessageBuilder {
        this._channelUrl = channelUrl
        return this
    }

    fun createdAt(createdAt: Long?): MessageBuilder {
        this._createdAt = createdAt
        return this
    }

    fun customMetaType(customMetaType: String?): MessageBuilder {
        this._customMetaType = customMetaType
        return this
    }

    fun customType(customType: String?): MessageBuilder {
        this._customType = customType
        return this
    }

    fun data(data: String?): MessageBuilder {
        this._data = data
        return this
    }

    fun fileData(fileData: FileData?): MessageBuilder {
        this._fileData = fileData
        return this
    }

    fun isPinned(isPinned: Boolean?): MessageBuilder {
        this._isPinned = isPinned
        return this
    }

    fun mentionType(mentionType: String?): MessageBuilder {
        this._mentionType = mentionType
        return this
    }

    /**
     * Stores the list reference exactly as given, with no copy made here, so later changes to a
     * mutable list passed in are seen by the next build.
     */
    fun mentionedUsers(mentionedUsers: List<Member>?): MessageBuilder {
        this._mentionedUsers = mentionedUsers
        return this
    }

    fun messageId(messageId: String?): MessageBuilder {
        this._messageId = messageId
        return this
    }

    fun messageText(messageText: String?): MessageBuilder {
        this._messageText = messageText
        return this
    }

    fun messageType(messageType: String?): MessageBuilder {
        this._messageType = messageType
        return this
    }

    fun metadata(metadata: Map<String, String>?): MessageBuilder {
        this._metadata = metadata
        return this
    }

    fun ogMetaData(ogMetaData: OgMetaData?): MessageBuilder {
        this._ogMetaData = ogMetaData
        return this
    }

    /**
     * Holds a whole parent Message, separate from the parentMessageId string fixed in the
     * constructor. build passes both on without checking that they agree.
     */
    fun parentMessageInfo(parentMessageInfo: Message?): MessageBuilder {
        this._parentMessageInfo = parentMessageInfo
        return this
    }

    fun parentMessageText(parentMessageText: String?): MessageBuilder {
        this._parentMessageText = parentMessageText
        return this
    }

    fun reactions(reactions: List<Reactions>?): MessageBuilder {
        this._reactions = reactions
        return this
    }

    fun requestId(requestId: String?): MessageBuilder {
        this._requestId = requestId
        return this
    }

    fun sender(sender: Sender?): MessageBuilder {
        this._sender = sender
        return this
    }

    fun sendingStatus(sendingStatus: String?): MessageBuilder {
        this._sendingStatus = sendingStatus
        return this
    }

    fun thumbnails(thumbnails: List<Thumbnails>?): MessageBuilder {
        this._thumbnails = thumbnails
        return this
    }

    /**
     * Counts are stored as given, null or negative included, because no range check is done here.
     */
    fun unDeliverMemberCount(unDeliverMemberCount: Int?): MessageBuilder {
        this._unDeliverMemberCount = unDeliverMemberCount
        return this
    }

    fun unreadMemberCount(unreadMemberCount: Int?): MessageBuilder {
        this._unreadMemberCount = unreadMemberCount
        return this
    }

    fun updatedAt(updatedAt: Long?): MessageBuilder {
        this._updatedAt = updatedAt
        return this
    }

    /**
     * Makes a new Message from the current field values on every call and does not reset the
     * builder. For example, build after messageText("a") gives text "a"; calling messageText("b")
     * and build again gives a second message with "b".
     */
    fun build(): Message {
        return Message(
            channelUrl = this._channelUrl,
            createdAt = this._createdAt,
            customMetaType = this._customMetaType,
            customType = this._customType,
            data = this._data,
            fileData = this._fileData,
            isPinned = this._isPinned,
            mentionType = this._mentionType,
            mentionedUsers = this._mentionedUsers,
            messageId = this._messageId,
            messageText = this._messageText,
            messageType = this._messageType,
            metadata = this._metadata,
            ogMetaData = this._ogMetaData,
            parentMessageInfo = this._parentMessageInfo,
            parentMessageText = this._parentMessageText,
            parentMessageId = this._parentMessageId,
            reactions = this._reactions,
            requestId = this._requestId,
            sender = this._sender,
            sendingStatus = this._sendingStatus,
            thumbnails = this._thumbnails,
            unDeliverMemberCount = this._unDeliverMemberCount,
            unreadMemberCount = this._unreadMemberCount,
            updatedAt = this._updatedAt,
        )
    }

    companion object {
        @JvmStatic
        fun builder(parentMessageId: String) = MessageBuilder(parentMessageId)
    }
}
