/*
 * Holds the raw candidate and reference bytes, before Base64 encoding, plus the template choice.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.models

data class MatchParameters(
		val candidate: ByteArray,
		val reference: ByteArray,
		val templateOption: IncludeTemplate)
