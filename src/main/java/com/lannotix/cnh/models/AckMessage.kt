/*
 * Serializable acknowledgement holding a receipt time in epoch milliseconds, taken from the system
 * clock whenever it is constructed, or decoded without that field.
 */
package com.lannotix.cnh.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Acknowledgement of receipt of a notification.
 */
@Deprecated("Use [ClientMessage.notificationId] instead")
@Serializable
public data class AckMessage(
  public val receivedAt: EpochMillis = Clock.System.now().toEpochMilliseconds(),
) {

  /**
   * Instant of receipt in UTC
   */
  public fun receivedAtUtc(): String =
    Instant.fromEpochMilliseconds(receivedAt).toString().orEmpty()

  /**
   * Builds a new mutable map whose only key is receivedAt.
   */
  public fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
    put("receivedAt", receivedAt)
  }

  public companion object;
}
