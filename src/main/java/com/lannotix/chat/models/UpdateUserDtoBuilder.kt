package com.lannotix.chat.models

/**
 * Builder for the \"UpdateUserDto\" schema.
 */
class UpdateUserDtoBuilder {

  /**
   * These are mutable so the chained setters can change them after construction.
   */
  private var _nickname: kotlin.String?
  private var _profile_url: kotlin.String?

  /**
   * Secondary constructor for optional properties.
   */
  constructor() {
    // Both start null, so build() with no setter calls gives an UpdateUserDto whose fields are
    // both null.
    this._nickname = null
    this._profile_url = null
  }

  /**
   * Sets the value of the 'nickname' property.
   */
  fun nickname(nickname: kotlin.String?): com.lannotix.chat.models.UpdateUserDtoBuilder = apply {
     // Passing null clears any earlier value; the last call wins.
     this._nickname = nickname
  }

  /**
   * Sets the value of the 'profile_url' property.
   */
  fun profile_url(profile_url: kotlin.String?): com.lannotix.chat.models.UpdateUserDtoBuilder = apply {
     this._profile_url = profile_url
  }

  /**
   * Builds the instance of [com.lannotix.chat.models.UpdateUserDto] defined by this builder.
   */
  fun build(): com.lannotix.chat.models.UpdateUserDto = com.lannotix.chat.models.UpdateUserDto(
     nickname = _nickname,
     profile_url = _profile_url
  )

  /**
   * Companion object for creating new builder instances.
   */
  companion object {
    /**
     * Create a builder for this model object, without setting any required properties.
     */
    @JvmStatic
    fun builder(): com.lannotix.chat.models.UpdateUserDtoBuilder = UpdateUserDtoBuilder()
  }
}
