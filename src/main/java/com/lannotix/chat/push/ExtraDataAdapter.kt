package com.lannotix.chat.push

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ExtraDataAdapter {

    @FromJson
    fun fromJson(jsonString: String): ExtraData? {
        // Malformed JSON yields null instead of throwing.
        return try {
            val jsonObject = JSONObject(jsonString)

            ExtraData(
                imageUrl = jsonObject.optString("imageUrl"),
            )
        } catch (e: JSONException) {
            null
        }
    }

    @ToJson
    fun toJson(extraData: ExtraData): String {
        // The value is inserted as is, so the output is valid JSON only when imageUrl needs no
        // escaping.
        return String.format(
            Locale.ENGLISH,
            """{${'"'}imageUrl${'"'}: ${'"'}%s${'"'}}""",
            extraData.imageUrl
        )
    }
}
