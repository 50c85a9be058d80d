/*
 * Models one client connection, deriving its platform type from the user agent and stamping a
 * creation time only when a socket is attached. Calling close records the end time. Equality and
 * hashing compare only id and userId, so sessions differing in socket, agent or timestamps count
 * as equal.
 */
package com.lannotix.cnh.models

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Session(
  val id: String? = null,
  val userId : String? = null,
  val userAgent: String? = null,
  val ip: String? = null,
  @Transient val webSocket: Any? = null,
  var userProperties: Map<String, String> = mutableMapOf(),
) {
  val type: SessionType = SessionType.from(userAgent)
  val createdAt: Long? = if (webSocket != null) now() else null
  var closedAt: Long? = null

  fun close() {
    closedAt = now()
  }

  fun now(): Long = Clock.System.now().toEpochMilliseconds()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact class match, so subclasses never equal a Session.
    if (other?.javaClass != Session::class.java) return false
    other as Session
    if (id != other.id) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result +( userId?.hashCode() ?: 0)
    return result
  }
}
