/*
 * Holds org.json helpers that the API parsers use to read optional fields, string lists, maps and
 * dates. The optional getters return null when a key is absent or holds JSON null. The required
 * ones let JSONException propagate. Date parsing tries a primary SimpleDateFormat first, then an
 * optional second format.
 */
@file:JvmName("JsonExtensionsKt")

package com.tallenix.mobileid.sdk.services.mobile.api.common.extension

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormats

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

public fun JSONArray.forEach(callback: (JSONObject) -> Unit) {
    for (i in 0 until this.length()) {
        // This throws JSONException if an element is not an object, so the whole array must hold
        // objects.
        val jsonObject = this.getJSONObject(i)
        callback(jsonObject)
    }
}

public fun JSONObject.getListOfString(name: String): List<String> {
    return getJSONArray(name)
        .toStringList()
}

public fun JSONObject.getOptionalInt(name: String): Int? {
    return if (isNull(name)) {
        null
    } else {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // yields null here.
        getInt(name)
    }
}

public fun JSONObject.getOptionalJSON(name: String): JSONObject? {
    return if (isNull(name)) {
        null
    } else {
        getJSONObject(name)
    }
}

public fun JSONObject.getOptionalMutableMapOfString(name: String): Map<String, String>? {
    return if (isNull(name)) {
        null
    } else {
        val output = mutableMapOf<String, String>()
        val json = getJSONObject(name)
        json.keys().forEach { key ->
            output[key] = json.get(key).toString()
        }
        output
    }
}

public fun JSONObject.getOptionalString(name: String): String? {
    return if (isNull(name)) {
        null
    } else {
        getString(name)
    }
}

@Throws(RuntimeException::class)
public fun JSONObject.parseDate(
    fieldName: String,
    format: SimpleDateFormat = JsonFormats.serverSimpleDateFormatWithTimeZone,
    api24SimpleDateFormat: SimpleDateFormat? = JsonFormats.serverSimpleDateFormatWithTimeZoneApi24
): Date {
    // A missing field throws JSONException before any parsing is tried.
    val data = getString(fieldName)
    return try {
        format.parse(data)!!
    } catch (e: Exception) {
        // This is reached when the primary format fails. A null second format ends in "Unparsable
        // date", and a parse failure here propagates its own exception.
        api24SimpleDateFormat?.parse(data)
        ?: throw RuntimeException("Unparsable date")
    }
}

public fun JSONObject.parseOptionalDate(
    fieldName: String,
    format: SimpleDateFormat,
    api24SimpleDateFormat: SimpleDateFormat?
): Date? {
    // Only parse failures become null. A missing field still throws JSONException here.
    val data = getString(fieldName)
    return try {
        format.parse(data)
    } catch (e: Exception) {
        try {
            api24SimpleDateFormat?.parse(data)
        } catch (e: Exception) {
            null
        }
    }
}

public fun List<JSONObject>.toJSONArray(): JSONArray {
    return JSONArray(this)
}

public fun JSONArray.toStringList(): List<String> {
    val list = mutableListOf<String>()
    for (i in 0 until this.length()) {
        val value = this.getString(i)
        list.add(value)
    }
    return list
}
