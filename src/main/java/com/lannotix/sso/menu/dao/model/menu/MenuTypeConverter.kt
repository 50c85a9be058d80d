/*
 * Turns MenuData into a JSON string and back through a reflection-based Moshi adapter; a null
 * input string yields null without parsing.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class MenuTypeConverter {

    @Throws(IOException::class)
    fun fromString(string: String?): MenuData? {
        // A fresh Moshi and adapter are built on every call, so nothing is cached between
        // conversions.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<MenuData> = moshi.adapter(MenuData::class.java)
        return if (string != null) {
            jsonAdapter.fromJson(string)
        } else {
            null
        }
    }

    /**
     * Serializes with the same reflection-based setup that fromString uses.
     */
    fun toString(menuResponse: MenuData?): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<MenuData> = moshi.adapter(MenuData::class.java)
        return jsonAdapter.toJson(menuResponse)
    }
}
