/*
 * Persistent-login response; Moshi maps only the JSON uuid key.
 */
package com.lannotix.data.persistentLogin.model

import com.squareup.moshi.Json

data class PersistentLoginAPIResponse(
    @Json(name = "uuid")
    val uuid: String
)
