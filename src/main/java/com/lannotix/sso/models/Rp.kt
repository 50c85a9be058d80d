/*
 * Describes an entity by a required id and an optional name and icon.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class Rp(
  val id: String,
  val name: String? = null,
  val icon: String? = null,
)
