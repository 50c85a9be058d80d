/*
 * Shared Json configurations, compact and pretty-printed, that ignore unknown keys and coerce
 * invalid input values to their defaults.
 */
package io.quateza.kmp.core.models

import kotlinx.serialization.json.Json

val ClientExceptionJsonSerializer = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    // Properties still equal to their defaults, such as null JwtPayload claims, are left out of
    // encoded JSON.
    encodeDefaults = false
}

val ClientExceptionJsonPrettySerializer = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    encodeDefaults = false
    prettyPrint = true
}
