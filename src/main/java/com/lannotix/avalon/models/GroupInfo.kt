/*
 * Serializable group record whose four fields are optional and default to null; json and
 * jsonPretty hand off to the extension converters.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
public data class GroupInfo @JvmOverloads constructor(
  public var name: String? = null,

  public var type: String? = null,

  public var tagline: String? = null,

  public var avatars: Avatar? = null,
) {
  public companion object {
    @JvmStatic
    public fun builder(): GroupInfoBuilder = GroupInfoBuilder()
  }

  public fun json(): String = toJson()

  public fun jsonPretty(): String = toJsonPretty()
}
