/*
 * Builds a match request by Base64-encoding the candidate and reference bytes with the injected
 * encoder and passing the template option through unchanged.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.factory

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchParameters
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests.MatchRequest
import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64

class BiometricRequestFactory(private val base64: IVBBase64) {
	fun makeMatchRequest(params: MatchParameters): MatchRequest {
		return MatchRequest(
				candidate = base64.encodeBase64(params.candidate),
				reference = base64.encodeBase64(params.reference),
				includeTemplate = params.templateOption)
	}
}
