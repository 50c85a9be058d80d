/*
 * Gathers group fields through chained setters, each returning this same builder. build copies the
 * current values into a new GroupInfo, and any field never set stays null. build does not reset
 * anything, so a later build repeats the earlier values.
 */
package com.lannotix.avalon.models

public class GroupInfoBuilder {
  private var _name: String? = null

  private var _type: String? = null

  private var _tagline: String? = null

  private var _avatars: Avatar? = null

  public fun name(name: String?): GroupInfoBuilder = this.apply {
    _name = name
  }

  public fun type(type: String?): GroupInfoBuilder = this.apply {
    _type = type
  }

  public fun tagline(tagline: String?): GroupInfoBuilder = this.apply {
    _tagline = tagline
  }

  public fun avatars(avatars: Avatar?): GroupInfoBuilder = this.apply {
    _avatars = avatars
  }

  public fun build(): GroupInfo = GroupInfo(
    name = _name,
    type = _type,
    tagline = _tagline,
    avatars = _avatars,
  )

  public companion object {
    @JvmStatic
    public fun builder(): GroupInfoBuilder = GroupInfoBuilder()
  }
}
