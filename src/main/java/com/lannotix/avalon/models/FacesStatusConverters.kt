package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// Serialization and conversions


/**
 * Serialize a single FacesStatus (convenience)
 */
fun FacesStatus.toJson(): String =
  actionJsonSerializer.encodeToString(FacesStatus.serializer(), this)

/**
 * Serialize an Array<FacesStatus> to JSON array string
 */
fun FacesStatus.Companion.toJson(array: Array<FacesStatus>): String =
  actionJsonSerializer.encodeToString(ListSerializer(FacesStatus.serializer()), array.toList())

/**
 * Parse a JSON string into FacesStatus
 */
fun FacesStatus.Companion.fromJson(json: String?): FacesStatus =
  actionJsonSerializer.decodeFromString(FacesStatus.serializer(), json ?: "{}")

/**
 * Parse a JSON array string into Array<FacesStatus>
 */
fun FacesStatus.Companion.fromJsonArray(json: String?): Array<FacesStatus> =
  actionJsonSerializer.decodeFromString(ListSerializer(FacesStatus.serializer()), json ?: "[]").toTypedArray()

/**
 * Convert a FacesStatus into a pretty JSON string
 */
fun FacesStatus.toJsonPretty(): String =
  actionJsonPrettySerializer.encodeToString(FacesStatus.serializer(), this)
