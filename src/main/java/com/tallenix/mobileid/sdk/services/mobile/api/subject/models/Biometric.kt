/*
 * Holds one biometric sample as a Source plus string data, and converts it to and from a JSON
 * object.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import org.json.JSONObject

data class Biometric(val source: Source, val data: String) {
    companion object {
        fun parse(jsonObject: JSONObject): Biometric {
            val sourceString = jsonObject.getString("source")
            // Source.valueOf throws IllegalArgumentException unless the text exactly matches a
            // constant name, so a lowercase variant fails.
            val source = Source.valueOf(sourceString)
            val data = jsonObject.getString("data") ?: throw RuntimeException("Error parsing field data")

            return Biometric(source, data)
        }

        fun toJson(obj: Biometric): JSONObject =
            JSONObject().apply {
                put("source", obj.source)
                put("data", obj.data)
            }
    }
}
