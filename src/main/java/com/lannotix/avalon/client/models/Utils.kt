package com.lannotix.avalon.client.models

import kotlinx.serialization.json.Json

public val ViewItineraryResponseJsonSerializer: Json = Json {
    prettyPrint = false
    // Lenient parsing accepts input that strict JSON rejects, such as unquoted keys and strings.
    isLenient = true
    ignoreUnknownKeys = true
}

/**
 * This has the same settings as the compact serializer except for indented output.
 */
public val ViewItineraryResponseJsonPrettySerializer: Json = Json {
    prettyPrint = true
    isLenient = true
    ignoreUnknownKeys = true
}
