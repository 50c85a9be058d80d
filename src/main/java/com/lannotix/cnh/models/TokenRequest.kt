/*
 * Serializable token payload: token and projectId are required, the rest default to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenRequest(
	val token: String,
	val projectId: String,
	val providerName: String? = null,
	val ctId: String? = null,
	val deviceId: String? = null,
	val tempSsoId: String? = null,
) {
	/**
	 * Gives the converter extensions a receiver, as in TokenRequest.fromJson.
	 */
	companion object
}
