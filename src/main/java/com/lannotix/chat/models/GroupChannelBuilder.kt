/*
 * Assembles a GroupChannel step by step: the channel URL is fixed when the builder is created,
 * each chained setter overwrites one private nullable field, and build passes the current field
 * values to the GroupChannel constructor. Fields never set reach the constructor as null, and
 * passing null to a setter clears an earlier value. The builder stays mutable after build, so it
 * can be adjusted and built again to produce further instances.
 */
package com.lannotix.chat.models

/**
 * The channel URL is the only value required up front and has no setter, so every GroupChannel
 * from one builder shares it.
 */
class GroupChannelBuilder(private val _channelUrl: String) {
  /**
   * Each backing field starts at null; the builder enforces no ranges or consistency between
   * related fields such as memberCount, joinedMemberCount and members.
   */
  private var _dbInstance: String? = null
  private var _name: String? = null
  private var _coverUrl: String? = null
  private var _customType: String? = null
  private var _unreadMessageCount: Int? = null
  private var _lastUnreadMessageId: String? = null
  /**
   * Timestamps like this one are stored as plain Long values, with no unit or range check.
   */
  private var _lastUnreadMessageTimestamp: Long? = null
  private var _data: String? = null
  private var _isDistinct: Boolean? = null
  private var _isPublic: Boolean? = null
  private var _isSuper: Boolean? = null
  private var _isEphemeral: Boolean? = null
  private var _memberCount: Int? = null
  private var _joinedMemberCount: Int? = null
  private var _members: List<Member>? = null
  private var _lastMessage: Message? = null
  private var _createdAt: Long? = null
  private var _joinedAt: Long? = null
  private var _freeze: Boolean? = null
  private var _isChannelMuted: Boolean? = null
  private var _isBroadcast: Boolean? = null
  private var _isFull: Boolean? = null
  private var _myMemberState: String? = null
  private var _myRole: String? = null
  private var _metaData: Map<String, String>? = null
  private var _invitedAt: Long? = null
  private var _declinedAt: Long? = null
  private var _leftAt: Long? = null
  private var _headerText: TextWithIcons? = null

  /**
   * Arguments are positional, so their order must match GroupChannel's primary constructor
   * exactly; channelUrl sits third, between name and coverUrl. Reordering or adding a field here
   * without matching the constructor would either fail to compile or silently swap values of the
   * same type.
   */
  fun build(): GroupChannel {
    return GroupChannel(
        _dbInstance,
        _name,
        _channelUrl,
        _coverUrl,
        _customType,
        _unreadMessageCount,
        _lastUnreadMessageId,
        _lastUnreadMessageTimestamp,
        _data,
        _isDistinct,
        _isPublic,
        _isSuper,
        _isEphemeral,
        _memberCount,
        _joinedMemberCount,
        _members,
        _lastMessage,
        _createdAt,
        _joinedAt,
        _freeze,
        _isChannelMuted,
        _isBroadcast,
        _isFull,
        _myMemberState,
        _myRole,
        _metaData,
        _invitedAt,
        _declinedAt,
        _leftAt,
        _headerText
    )
  }

  /**
   * Every setter stores its argument and returns this for chaining; for example
   * builder("url").name("Team").memberCount(3).build() yields a channel with those two values,
   * that URL and null everywhere else.
   */
  fun coverUrl(coverUrl: String?): GroupChannelBuilder {
    this._coverUrl = coverUrl
    return this
  }

  fun createdAt(createdAt: Long?): GroupChannelBuilder {
    this._createdAt = createdAt
    return this
  }

  fun customType(customType: String?): GroupChannelBuilder {
    this._customType = customType
    return this
  }

  fun data(data: String?): GroupChannelBuilder {
    this._data = data
    return this
  }

  fun dbInstance(dbInstance: String?): GroupChannelBuilder {
    this._dbInstance = dbInstance
    return this
  }

  fun declinedAt(declinedAt: Long?): GroupChannelBuilder {
    this._declinedAt = declinedAt
    return this
  }

  fun freeze(freeze: Boolean?): GroupChannelBuilder {
    this._freeze = freeze
    return this
  }

  fun headerText(headerText: TextWithIcons?): GroupChannelBuilder {
    this._headerText = headerText
    return this
  }

  fun invitedAt(invitedAt: Long?): GroupChannelBuilder {
    this._invitedAt = invitedAt
    return this
  }

  fun isBroadcast(isBroadcast: Boolean?): GroupChannelBuilder {
    this._isBroadcast = isBroadcast
    return this
  }

  fun isChannelMuted(isChannelMuted: Boolean?): GroupChannelBuilder {
    this._isChannelMuted = isChannelMuted
    return this
  }

  fun isDistinct(isDistinct: Boolean?): GroupChannelBuilder {
    this._isDistinct = isDistinct
    return this
  }

  fun isEphemeral(isEphemeral: Boolean?): GroupChannelBuilder {
    this._isEphemeral = isEphemeral
    return this
  }

  fun isFull(isFull: Boolean?): GroupChannelBuilder {
    this._isFull = isFull
    return this
  }

  fun isPublic(isPublic: Boolean?): GroupChannelBuilder {
    this._isPublic = isPublic
    return this
  }

  fun isSuper(isSuper: Boolean?): GroupChannelBuilder {
    this._isSuper = isSuper
    return this
  }

  fun joinedAt(joinedAt: Long?): GroupChannelBuilder {
    this._joinedAt = joinedAt
    return this
  }

  fun joinedMemberCount(joinedMemberCount: Int?): GroupChannelBuilder {
    this._joinedMemberCount = joinedMemberCount
    return this
  }

  fun lastMessage(lastMessage: Message?): GroupChannelBuilder {
    this._lastMessage = lastMessage
    return this
  }

  fun lastUnreadMessageId(lastUnreadMessageId: String?): GroupChannelBuilder {
    this._lastUnreadMessageId = lastUnreadMessageId
    return this
  }

  fun lastUnreadMessageTimestamp(lastUnreadMessageTimestamp: Long?): GroupChannelBuilder {
    this._lastUnreadMessageTimestamp = lastUnreadMessageTimestamp
    return this
  }

  fun leftAt(leftAt: Long?): GroupChannelBuilder {
    this._leftAt = leftAt
    return this
  }

  fun memberCount(memberCount: Int?): GroupChannelBuilder {
    this._memberCount = memberCount
    return this
  }

  /**
   * The list reference is stored as given and handed on unchanged by build.
   */
  fun members(members: List<Member>?): GroupChannelBuilder {
    this._members = members
    return this
  }

  fun metaData(metaData: Map<String, String>?): GroupChannelBuilder {
    this._metaData = metaData
    return this
  }

  fun myMemberState(myMemberState: String?): GroupChannelBuilder {
    this._myMemberState = myMemberState
    return this
  }

  fun myRole(myRole: String?): GroupChannelBuilder {
    this._myRole = myRole
    return this
  }

  fun name(name: String?): GroupChannelBuilder {
    this._name = name
    return this
  }

  /**
   * Counts are not checked, so a negative or oversized value passes straight through to build.
   */
  fun unreadMessageCount(unreadMessageCount: Int?): GroupChannelBuilder {
    this._unreadMessageCount = unreadMessageCount
    return this
  }

  companion object {
    /**
     * JvmStatic exposes builder as a static method, letting Java callers write
     * GroupChannelBuilder.builder(url) without going through Companion.
     */
    @JvmStatic
    fun builder(channelUrl: String): GroupChannelBuilder {
      return GroupChannelBuilder(
          channelUrl
      )
    }
  }
}
