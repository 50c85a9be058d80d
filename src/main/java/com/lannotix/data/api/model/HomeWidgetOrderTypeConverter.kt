/*
 * Converts a list of HomeWidgetOrder to and from a JSON array string, building a fresh Moshi and
 * list adapter on every call.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeWidgetOrderTypeConverter {
    fun fromString(widgetOrderString: String): List<HomeWidgetOrder> {
        val moshi = Moshi.Builder().build()
        val listMyData = Types.newParameterizedType(List::class.java, HomeWidgetOrder::class.java)
        val adapter = moshi.adapter<List<HomeWidgetOrder>>(listMyData)
        // A JSON null literal yields an empty list, while malformed text throws from fromJson.
        return adapter.fromJson(widgetOrderString) ?: listOf()
    }

    fun toString(widgetOrderList: List<HomeWidgetOrder>): String {
        val moshi = Moshi.Builder().build()
        val listMyData = Types.newParameterizedType(List::class.java, HomeWidgetOrder::class.java)
        val adapter = moshi.adapter<List<HomeWidgetOrder>>(listMyData)
        return adapter.toJson(widgetOrderList)
    }
}
