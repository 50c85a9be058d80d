/*
 * Checks how GenerateOTPErrorMapper.convertToCause turns a ClientException into an error model:
 * the code and secondsLeft come from the JSON error body, and a cause of UnknownHostException
 * yields the NETWORK_ERROR code.
 */
package com.lannotix.sso.remote.otp.generateOtp

import io.quateza.kmp.core.models.ClientException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Requesting a one-time code through the SSO client: the rate-limit wait and the offline case. */
class GenerateOTPErrorMapperTest {

    @Test
    fun aCooldownRefusalKeepsTheSecondsToWait() {
        val refused = ClientException(
            errorString = """{"code":"OTP_COOLDOWN_LIMIT_REACHED","message":"Too many codes","secondsLeft":42}""",
        )
        // errorModel is nullable, so the safe calls make a missing model fail the equality checks
        // instead of throwing.
        val error = GenerateOTPErrorMapper.convertToCause(refused).errorModel
        assertEquals("OTP_COOLDOWN_LIMIT_REACHED", error?.code)
        assertEquals(42, error?.secondsLeft)
    }

    @Test
    fun noConnectionIsANetworkError() {
        // The message is plain text, not a JSON body, and the UnknownHostException sits in cause.
        val offline = ClientException("lookup failed", cause = UnknownHostException("auth.example"))
        assertEquals("NETWORK_ERROR", GenerateOTPErrorMapper.convertToCause(offline).errorModel?.code)
    }
}
