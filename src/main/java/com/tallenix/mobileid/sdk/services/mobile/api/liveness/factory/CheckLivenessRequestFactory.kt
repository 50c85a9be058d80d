/*
 * Builds the liveness request by encoding the raw candidate bytes with the injected encoder.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.factory

import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessRequest

class CheckLivenessRequestFactory(private val base64: IVBBase64) {

    /**
     * Empty input is not checked here and goes straight to the encoder.
     */
    internal fun checkLivenessRequest(candidate: ByteArray): CheckLivenessRequest {
        return CheckLivenessRequest(base64.encodeBase64(candidate))
    }
}
