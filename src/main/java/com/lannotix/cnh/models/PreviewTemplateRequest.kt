/*
 * Describes a serializable request to preview a named template for a service, with an optional
 * locale, substitution data and raw flag; the companion starts a PreviewTemplateRequestBuilder
 * from the three required values.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PreviewTemplateRequest(
    val type: Type,
    val serviceRef: String,
    val templateName: String,
    val locale: String? = null,
    var data: Map<String, String>? = null,
    val dataJson: String? = null,
    val raw: Boolean? = null,
) {
    /**
     * Decoding uses the default Json, so malformed text or non-string values make construction
     * throw; a null dataJson leaves the given map untouched.
     */
    init {
        // A JSON form of the data, when given, replaces the data map
        if (dataJson != null) {
            data = Json.decodeFromString<Map<String, String>>(dataJson)
        }
    }

    companion object {
        @JvmStatic
        fun builder(
            type: Type,
            serviceRef: String,
            templateName: String,
        ) = PreviewTemplateRequestBuilder(
            _type = type,
            _serviceRef = serviceRef,
            _templateName = templateName,
        )
    }
}
