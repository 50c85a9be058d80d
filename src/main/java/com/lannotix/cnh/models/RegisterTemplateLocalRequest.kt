/*
 * Serializable data holder for a template entry: type, service reference and name are required,
 * while locale and its content are optional, the content arriving either as a JsonObject or as raw
 * JSON text.
 */
package com.lannotix.cnh.models

@kotlinx.serialization.Serializable
data  class RegisterTemplateLocalRequest (
    val type: Type,
    val serviceRef: String,
    val templateName: String,
    val locale: String? = null,
    var localeContent: kotlinx.serialization.json.JsonObject? = null,
    val localeContentJson: String? = null
) {
    companion object {
        @JvmStatic
        fun builder(type: Type, serviceRef: String, templateName: String): RegisterTemplateLocalRequestBuilder =
            RegisterTemplateLocalRequestBuilder(type, serviceRef, templateName)
    }

    init {
        // A JSON string, when given, replaces localeContent with its parsed form
        localeContentJson?.let {
            // Malformed text makes decodeFromString throw, so construction fails.
            localeContent = kotlinx.serialization.json.Json.decodeFromString<kotlinx.serialization.json.JsonObject?>(localeContentJson)
        }
    }
}
