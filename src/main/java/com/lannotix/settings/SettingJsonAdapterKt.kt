/*
 * Flattens one level of a JSONObject into an ordered map of plain values. Nested arrays and
 * objects stay as JSON text, whole numbers become Int, and true/false text in any case becomes
 * Boolean.
 */
@file:JvmName("SettingJsonAdapterKt")

package com.lannotix.settings

import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.floor
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.parseMap(): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()
    this.keys().forEach {
        var value = this[it]
        value = when {
            value is JSONArray || value is JSONObject -> {
                value.toString()
            }
            value == JSONObject.NULL -> null
            else -> {
                when {
                    // Whole numbers, even as text, go through Double to Int, so "42" and 42.0 both
                    // give 42.
                    value.verifyLong() -> value.toString().toDouble()
                        .toInt()
                    value.verifyBoolean() -> value.toString().toBoolean()
                    else -> value
                }
            }
        }
        map[it] = value!!
    }
    return map
}

fun Any.verifyBoolean(): Boolean {
    val pattern = Pattern.compile("true|false", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this.toString())
    return matcher.matches()
}

fun Any.verifyLong(): Boolean {
    val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
    val matcher = pattern.matcher(this.toString())

    // Accepts an optional minus, digits and an optional fraction, and the number must also be
    // whole. So "7.0" passes, but "7.5", "1e3" and "+7" fail.
    return matcher.matches() && ceil(this.toString().toDouble()) == floor(this.toString().toDouble())
}
