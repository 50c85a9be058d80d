package com.lannotix.phoenix.ui.preview

import kotlinx.serialization.json.Json

val DrawerItemJsonSerializer = Json {
    prettyPrint = false
    // Extra fields and lenient syntax are accepted instead of failing the decode.
    ignoreUnknownKeys = true
    isLenient = true
}
val DrawerItemJsonPrettySerializer = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
}
