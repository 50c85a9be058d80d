/*
 * Collects the values for a GroupChannelDto one call at a time and passes them to its constructor
 * in build. Only the name is required up front; every other field starts as null and stays null
 * unless its setter is called. Each setter stores its argument and returns the same builder so
 * calls chain; a second call overwrites the first, and passing null clears the value. build reads
 * the current fields every time, so it can be called repeatedly and later setter calls affect only
 * later builds.
 */
package com.lannotix.chat.models

public class GroupChannelDtoBuilder(private val _name: String) {
  private var _coverUrl: String? = null

  private var _customType: String? = null

  private var _data: String? = null

  private var _isDistinct: Boolean? = null

  private var _isEphemeral: Boolean? = null

  private var _isPublic: Boolean? = null

  private var _isSuper: Boolean? = null

  private var _operatorIds: List<String>? = null

  private var _userIds: List<String>? = null

  public fun build(): GroupChannelDto {
    // Arguments are positional, so this order must follow GroupChannelDto's constructor rather
    // than the setters' order; swapping two same-typed entries such as the Boolean flags would
    // compile yet mix up values.
    return GroupChannelDto(
      _name,
      _data,
      _userIds,
      _operatorIds,
      _customType,
      _isSuper,
      _isPublic,
      _isEphemeral,
      _isDistinct,
      _coverUrl
      )
  }

  public fun coverUrl(coverUrl: String?): GroupChannelDtoBuilder {
    _coverUrl = coverUrl
    return this
  }

  public fun customType(customType: String?): GroupChannelDtoBuilder {
    _customType = customType
    return this
  }

  public fun data(data: String?): GroupChannelDtoBuilder {
    _data = data
    return this
  }

  public fun isDistinct(isDistinct: Boolean?): GroupChannelDtoBuilder {
    _isDistinct = isDistinct
    return this
  }

  public fun isEphemeral(isEphemeral: Boolean?): GroupChannelDtoBuilder {
    _isEphemeral = isEphemeral
    return this
  }

  public fun isPublic(isPublic: Boolean?): GroupChannelDtoBuilder {
    _isPublic = isPublic
    return this
  }

  public fun isSuper(isSuper: Boolean?): GroupChannelDtoBuilder {
    _isSuper = isSuper
    return this
  }

  /**
   * The caller's list is kept as given, not copied, so changing it before build changes what build
   * receives.
   */
  public fun operatorIds(operatorIds: List<String>?): GroupChannelDtoBuilder {
    _operatorIds = operatorIds
    return this
  }

  public fun userIds(userIds: List<String>?): GroupChannelDtoBuilder {
    _userIds = userIds
    return this
  }

  public companion object {
    @JvmStatic
    public fun builder(name: String): GroupChannelDtoBuilder = GroupChannelDtoBuilder(name)
  }
}
