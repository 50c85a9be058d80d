/*
 * Describes a named template with an optional local value and JSON object data, given either
 * parsed or as a JSON string that is parsed during construction.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class Template (
    val name: String,
    val local: String? = null,
    var data: JsonObject? = null,
    @Transient val dataJson: String? = null
){

    companion object {
        @JvmStatic fun builder(name: String): TemplateBuilder {
            return TemplateBuilder(_name = name)
        }
    }

    init {
        // A given JSON string replaces data with its parsed form
        dataJson?.let {
            // This runs after data is assigned, so dataJson wins even when data was also passed.
            data = Json.decodeFromString<JsonObject?>(it)
        }
    }
}
