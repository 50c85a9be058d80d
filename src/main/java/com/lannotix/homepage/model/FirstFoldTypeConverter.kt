/*
 * Converts a FirstFold to and from a JSON string with Moshi and its Kotlin reflection adapter
 * factory. Each method builds a fresh Moshi adapter on every call, and the two share no state.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

class FirstFoldTypeConverter {
    @Throws(IOException::class)
    fun fromString(firstFoldString: String?): FirstFold {
        val firstFoldJsonAdapter: JsonAdapter<FirstFold> = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build().adapter(FirstFold::class.java)

        // A null input, or JSON that Moshi reads as null, yields a default FirstFold instead of
        // null.
        return if (firstFoldString != null) {
            firstFoldJsonAdapter.fromJson(firstFoldString)
        } else {
            FirstFold()
        } ?: FirstFold()
    }

    fun toString(firstFold: FirstFold?): String {
        val firstFoldJsonAdapter =
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .build()
                .adapter(
                    FirstFold::class.java
                )
        return firstFoldJsonAdapter.toJson(firstFold)
    }


}
