/*
 * Converts ExtraData to and from a JSON string with org.json, for a value that is carried as text.
 */
package com.lannotix.chat.push

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONException
import org.json.JSONObject

class ExtraDataAdapter {

    @FromJson
    fun fromJson(jsonString: String): ExtraData? {
        // Malformed text yields null instead of throwing. An imageUrl that is absent or JSON null
        // also gives a null URL.
        return try {
            val jsonObject = JSONObject(jsonString)

            ExtraData(
                imageUrl = if (jsonObject.isNull("imageUrl")) null else jsonObject.optString("imageUrl"),
            )
        } catch (e: JSONException) {
            null
        }
    }

    @ToJson
    fun toJson(extraData: ExtraData): String {
        // The value is escaped by JSONObject; a null imageUrl is written as JSON null.
        return JSONObject()
            .put("imageUrl", extraData.imageUrl ?: JSONObject.NULL)
            .toString()
    }
}
