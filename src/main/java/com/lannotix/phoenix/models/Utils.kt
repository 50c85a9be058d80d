/*
 * Lenient JSON configurations that ignore unknown keys and leave null properties out of encoded
 * output.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.json.Json

val avatarStateJsonSerializer = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; }

private val unusedJsonSerializer = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; }
