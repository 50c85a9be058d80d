/*
 * Decodes a Base64 string as UTF-8 text and passes it to Quateza.applyCustom with the flag set to
 * true.
 */
package com.lannotix.util

import android.content.Context

import io.quateza.android.Quateza

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

@OptIn(ExperimentalEncodingApi::class)
internal suspend fun routeQuateza(context: Context, encodedQuateza: String) {
    // Base64.decode throws on malformed input, and nothing here catches it.
    val raw = String(Base64.decode(encodedQuateza), Charsets.UTF_8)
    Quateza.getInstance().applyCustom(context, raw, true)
}
