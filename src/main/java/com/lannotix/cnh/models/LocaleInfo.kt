/*
 * Serializable locale record holding an optional JSON content object plus update metadata;
 * contentJson renders that content as JSON text.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LocaleInfo(
    val content: JsonObject? = null,
    val updatedAt: String? = null,
    val updatedBy: String? = null
) {
    fun contentJson(): String {
        return content.toString()
    }
}
