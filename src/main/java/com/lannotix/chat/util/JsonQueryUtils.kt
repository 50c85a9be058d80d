/*
 * Flattens a JSONObject into a URL-encoded query string, joining each top-level key=value with '&'
 * in keys() order. Arrays become an inner key=value query wrapped in brackets and encoded again as
 * one value, while nested objects recurse.
 */
package com.lannotix.chat.util

import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

object JsonQueryUtils {

    private fun buildQueryString(json: JSONObject): String {
        val queryString = StringBuilder()

        for (key in json.keys()) {
            val value = json[key]
            val encodedKey = URLEncoder.encode(key, "UTF-8")
            val encodedValue: String = when (value) {
                is JSONArray -> {
                    val arrayBuilder = StringBuilder()
                    for (i in 0 until value.length()) {
                        // Every array element must be an object with "key" and "value", otherwise
                        // getJSONObject or getString throws JSONException.
                        val nestedObj = value.getJSONObject(i)
                        val nestedKey = URLEncoder.encode(nestedObj.getString("key"), "UTF-8")
                        val nestedValue = URLEncoder.encode(nestedObj.getString("value"), "UTF-8")
                        arrayBuilder.append(nestedKey).append("=").append(nestedValue).append("&")
                    }
                    // Remove the last '&' from the array string
                    if (arrayBuilder.isNotEmpty()) arrayBuilder.setLength(arrayBuilder.length - 1)
                    // For example, [{a,1},{b,"x y"}] builds "a=1&b=x+y", wraps it as
                    // "[a=1&b=x+y]", and encodes that to "%5Ba%3D1%26b%3Dx%2By%5D", so the inner
                    // '&' and '=' cannot split the outer query.
                    URLEncoder.encode("[$arrayBuilder]", "UTF-8") // Wrap array in []
                }
                is JSONObject -> buildQueryString(value)
                else -> URLEncoder.encode(value.toString(), "UTF-8")
            }
            queryString.append(encodedKey).append("=").append(encodedValue).append("&")
        }

        // Remove the last '&'
        if (queryString.isNotEmpty()) queryString.setLength(queryString.length - 1)
        // An empty object yields an empty string.
        return queryString.toString()
    }

    fun jsonToQueryString(jsonObject: JSONObject): String {
        return buildQueryString(jsonObject)
    }
}
