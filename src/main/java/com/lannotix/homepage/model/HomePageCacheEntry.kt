/*
 * Pairs a URL with its cached JSON response and creation time in milliseconds.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep

@Keep
data class HomePageCacheEntry(
    val url: String,
    val jsonResponse: String,
    val timestamp: Long = System.currentTimeMillis()
)
