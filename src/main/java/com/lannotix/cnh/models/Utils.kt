package com.lannotix.cnh.models

import kotlinx.serialization.json.Json

val SendNotificationRequestJsonSerializer = Json {
	prettyPrint = false
	explicitNulls = true
	// Unknown input fields are skipped rather than rejected.
	ignoreUnknownKeys = true
}

/**
 * Matches the compact settings except for indentation.
 */
val SendNotificationRequestJsonPrettySerializer = Json {
	prettyPrint = true
	explicitNulls = true
	ignoreUnknownKeys = true
}
