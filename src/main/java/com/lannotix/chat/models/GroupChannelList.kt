/*
 * Wraps GroupChannel values so they serialize as one object under "list".
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
public data class GroupChannelList(
  public val list: List<GroupChannel>,
)
