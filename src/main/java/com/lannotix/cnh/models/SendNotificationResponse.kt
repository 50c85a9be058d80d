/*
 * Serializable response model whose only field, referenceId, defaults to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
public data class SendNotificationResponse(
  public val referenceId: String? = null
)
