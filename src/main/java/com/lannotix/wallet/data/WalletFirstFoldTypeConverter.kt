/*
 * Turns a WalletFirstFold into a JSON string and back, building a new Moshi with
 * KotlinJsonAdapterFactory on each call.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class WalletFirstFoldTypeConverter {

    fun fromString(firstFoldString: String?): WalletFirstFold {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val adapter = moshi.adapter<WalletFirstFold>(WalletFirstFold::class.java)
        // A null input, or JSON that parses to null, yields an empty WalletFirstFold.
        return firstFoldString?.let { adapter.fromJson(it) } ?: WalletFirstFold()
    }

    fun toString(firstFold: WalletFirstFold?): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi.adapter(WalletFirstFold::class.java).toJson(firstFold)
    }
}
