/*
 * Wraps one check-in deeplink URL for JSON serialization.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * url has no default, so JSON lacking it fails to decode.
 */
@Serializable
data class CheckInDeeplinkUrl(
    val url: String
)
