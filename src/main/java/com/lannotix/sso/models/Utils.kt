package com.lannotix.sso.models

import app.helpers.AppHelpers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The json serializer to be used for UserUpdateRequestBody.
 */
internal val AccessTokenRequestBodyJsonSerializer = Json {
    configureAccessTokenRequestBodyJsonSerializer(this)
}

/**
 * The json serializer to be used for pretty UserUpdateRequestBody JSON.
 */
internal val AccessTokenRequestBodyJsonPrettySerializer = Json {
    configureAccessTokenRequestBodyJsonPrettySerializer(this)
}

fun configureAccessTokenRequestBodyJsonSerializer(builder: JsonBuilder) {
    AppHelpers.configureJson(builder, "\$this\$Json", false, true, true)
}

fun configureAccessTokenRequestBodyJsonPrettySerializer(builder: JsonBuilder) {
    // Only the third argument differs from the compact serializer above; keep the other arguments
    // matching.
    AppHelpers.configureJson(builder, "\$this\$Json", true, true, true)
}
