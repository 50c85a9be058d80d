package com.lannotix.avalon.models

import kotlinx.serialization.json.Json

/**
 * Extra fields in input are skipped, and unquoted values are accepted.
 */
val ActionJsonSerializer = Json {
    prettyPrint = false
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Same settings as ActionJsonSerializer, only indented.
 */
val ActionJsonPrettySerializer = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
}
