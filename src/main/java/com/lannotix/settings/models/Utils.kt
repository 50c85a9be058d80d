package com.lannotix.settings.models

import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped; lenient parsing accepts unquoted keys and values.
 */
val SettingDataJsonSerializer = Json {
    prettyPrint = false
    ignoreUnknownKeys = true
    isLenient = true
}

val SettingDataJsonPrettySerializer = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
}
