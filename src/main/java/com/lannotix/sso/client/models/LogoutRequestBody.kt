/*
 * Logout request body whose admin flag falls back to false when the JSON omits it.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class LogoutRequestBody(
  val admin: Boolean = false,
) {
  public companion object
}
