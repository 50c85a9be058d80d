/*
 * Converts JSON, or any object after a Gson round trip, into React Native bridge maps and arrays,
 * recursing into nested objects and arrays. The object and array versions map each value by its
 * runtime type in the same way.
 */
package com.lannotix.rn.helper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gson serializes the object to a JSON string first, so only what Gson writes reaches the map; by
 * default it leaves out null fields.
 */
fun Any.jsonToReact(): WritableMap? = JSONObject(Gson().toJson(this)).jsonToReact()

fun JSONObject.jsonToReact(): WritableMap? {
    val writableMap = Arguments.createMap()
    for (key in keys()) {
        // Long goes through putDouble because putInt takes a 32-bit Int; for example 5000000000
        // cannot fit an Int but can be held as a double. Other numbers, such as Integer, use
        // putInt.
        when (val value = get(key)) {
            is Float, is Double -> writableMap.putDouble(key, getDouble(key))
            is Number -> if (value is Long) writableMap.putDouble(key, getDouble(key)) else writableMap.putInt(key, getInt(key))
            is String -> writableMap.putString(key, getString(key))
            is Boolean -> writableMap.putBoolean(key, getBoolean(key))
            is JSONObject -> writableMap.putMap(key, getJSONObject(key).jsonToReact())
            is JSONArray -> writableMap.putArray(key, getJSONArray(key).jsonToReact())
            JSONObject.NULL -> writableMap.putNull(key)
        }
    }
    return writableMap
}

fun JSONArray.jsonToReact(): WritableArray? {
    val writableArray = Arguments.createArray()
    for (i in 0 until length()) {
        when (val value = get(i)) {
            is Float, is Double -> writableArray.pushDouble(getDouble(i))
            is Number -> if (value is Long) writableArray.pushDouble(getDouble(i)) else writableArray.pushInt(getInt(i))
            is String -> writableArray.pushString(getString(i))
            is Boolean -> writableArray.pushBoolean(getBoolean(i))
            is JSONObject -> writableArray.pushMap(getJSONObject(i).jsonToReact())
            is JSONArray -> writableArray.pushArray(getJSONArray(i).jsonToReact())
            JSONObject.NULL -> writableArray.pushNull()
        }
    }
    return writableArray
}
