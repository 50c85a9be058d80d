/*
 * Encodes a list of Place as a JSON array string, building a fresh Moshi and list adapter on every
 * call.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlacesTypeConverter {
    fun toString(widgetOrderList: List<Place>): String {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(MutableList::class.java, Place::class.java)
        val jsonAdapter: JsonAdapter<List<Place>> = moshi.adapter(type)
        return jsonAdapter.toJson(widgetOrderList)
    }
}
