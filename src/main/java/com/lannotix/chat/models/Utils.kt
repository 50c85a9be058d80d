package com.lannotix.chat.models

import kotlinx.serialization.json.Json

// region Helper: Json Serializer
val AccrualTransactionResponseJsonSerializer = Json {
    prettyPrint = false
    // Extra keys in input are skipped instead of failing decoding.
    ignoreUnknownKeys = true
    isLenient = true
}
// endregion

val AccrualTransactionResponseJsonPrettySerializer = Json {
    // Decoding settings match the compact serializer; only output layout differs.
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
}
