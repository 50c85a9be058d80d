/*
 * Collects User fields one at a time through chainable setters and passes them to the User
 * constructor in build(). Each setter writes one private nullable field and returns the same
 * builder, so calls can be chained in any order. A later call to the same setter overwrites the
 * earlier value. Fields that are never set stay null and reach User as null. build() reads the
 * fields when it is called, so one builder can produce several User instances.
 */
package com.lannotix.chat.models

public class UserBuilder {
  private var _discoveryKeys: List<String>? = null

  private var _hasEverLoggedIn: Boolean? = null

  private var _isActive: Boolean? = null

  private var _isCreated: Boolean? = null

  private var _isOnline: Boolean? = null

  private var _lastSeenAt: Long? = null

  private var _loyaltyId: String? = null

  private var _metadata: Map<String, String>? = null

  private var _nickname: String? = null

  private var _phoneNumber: String? = null

  private var _preferredLanguages: List<String>? = null

  private var _profileUrl: String? = null

  private var _requireAuthForProfileImage: Boolean? = null

  private var _userId: String? = null

  /**
   * The arguments are positional, so their order must match the User constructor's parameter
   * order, which differs from the field order here. Swapping two arguments of the same type, such
   * as _userId and _loyaltyId, would still compile.
   */
  public fun build(): User = User(_nickname, _metadata, _userId, _loyaltyId, _profileUrl, _isOnline, _isActive, _isCreated, _phoneNumber, _requireAuthForProfileImage, _lastSeenAt, _discoveryKeys, _preferredLanguages, _hasEverLoggedIn)

  public fun discoveryKeys(discoveryKeys: List<String>?): UserBuilder = apply {
    _discoveryKeys = discoveryKeys
  }

  public fun hasEverLoggedIn(hasEverLoggedIn: Boolean?): UserBuilder = apply {
    _hasEverLoggedIn = hasEverLoggedIn
  }

  public fun isActive(isActive: Boolean?): UserBuilder = apply {
    _isActive = isActive
  }

  public fun isCreated(isCreated: Boolean?): UserBuilder = apply {
    _isCreated = isCreated
  }

  public fun isOnline(isOnline: Boolean?): UserBuilder = apply {
    _isOnline = isOnline
  }

  public fun lastSeenAt(lastSeenAt: Long?): UserBuilder = apply {
    _lastSeenAt = lastSeenAt
  }

  public fun loyaltyId(loyaltyId: String?): UserBuilder = apply {
    _loyaltyId = loyaltyId
  }

  public fun metadata(metadata: Map<String, String>?): UserBuilder = apply {
    _metadata = metadata
  }

  public fun nickname(nickname: String?): UserBuilder = apply {
    _nickname = nickname
  }

  public fun phoneNumber(phoneNumber: String?): UserBuilder = apply {
    _phoneNumber = phoneNumber
  }

  public fun preferredLanguages(preferredLanguages: List<String>?): UserBuilder = apply {
    _preferredLanguages = preferredLanguages
  }

  public fun profileUrl(profileUrl: String?): UserBuilder = apply {
    _profileUrl = profileUrl
  }

  public fun requireAuthForProfileImage(requireAuthForProfileImage: Boolean?): UserBuilder = apply {
    _requireAuthForProfileImage = requireAuthForProfileImage
  }

  public fun userId(userId: String?): UserBuilder = apply {
    _userId = userId
  }

  public companion object {
    /**
     * Lets Java callers write UserBuilder.builder() without going through Companion.
     */
    @JvmStatic
    public fun builder(): UserBuilder = UserBuilder()
  }
}
