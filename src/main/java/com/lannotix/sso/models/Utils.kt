package com.lannotix.sso.models

import app.helpers.AppHelpers
import kotlinx.serialization.json.Json

/**
 * The json serializer to be used for UserUpdateRequestBody.
 */
internal val AccessTokenRequestBodyJsonSerializer = Json {
    AppHelpers.configureJson(this, "\$this\$Json", false, true, true)
}

/**
 * The json serializer to be used for pretty UserUpdateRequestBody JSON.
 */
internal val AccessTokenRequestBodyJsonPrettySerializer = Json {
    // Only the third argument differs from the compact serializer above; keep the other arguments
    // matching.
    AppHelpers.configureJson(this, "\$this\$Json", true, true, true)
}
