/*
 * Converts a list of Sticker objects to and from JSON text with the shared Moshi instance. Each
 * call builds its own List<Sticker> adapter from a parameterized type.
 */
package com.lannotix.sso.account

import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.Sticker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class StickerTypeConverter {
    val moshi: Moshi = RemoteServiceFactory.moshi

    @Throws(IOException::class)
    fun fromString(string: String): List<Sticker> {
        /** [List<Sticker>] */
        val listMyData = Types.newParameterizedType(List::class.java, Sticker::class.java)
        val adapter: JsonAdapter<List<Sticker>> = moshi.adapter(listMyData)

        // A JSON null literal decodes to an empty list, so callers never get null back.
        return adapter.fromJson(string) ?: emptyList()
    }

    fun toString(list: List<Sticker>): String {
        /** [List<Sticker>] */
        val listMyData = Types.newParameterizedType(List::class.java, Sticker::class.java)
        val adapter: JsonAdapter<List<Sticker>> = moshi.adapter(listMyData)

        return adapter.toJson(list)
    }
}
