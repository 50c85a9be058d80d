/*
 * Serializable response holding a list of topic name strings.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
public data class ClientTopicsResponse(
  val topics: List<String>
) {
  public companion object {}
}
