/*
 * Tests VerifyOtpResponseTransformer on both success and failure streams. A successful status
 * passes through with its response and no error model. HTTP failures have their JSON body read
 * into the error model and leave response null. An unreadable body and a network failure both
 * become Generic Error. Unlike the request transformer, an offline failure here gets no code of
 * its own but keeps the exception's message.
 */
package com.lannotix.data.otp.verifyOtp

import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponseStatus
import io.reactivex.Single
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Verifying a one-time code: what the OTP screens get back when the server or the network refuses. */
class VerifyOtpResponseTransformerTest {

    /**
     * Takes the upstream itself so the success case can go through the transformer too;
     * blockingGet throws if an error escapes.
     */
    private fun verify(upstream: Single<VerifyOtpResponseStatus>): VerifyOtpResponseStatus =
        upstream.compose(VerifyOtpResponseTransformer()).blockingGet()

    @Test
    fun aCorrectCodeGivesTheTokens() {
        // The third constructor argument is the one that comes back as userId.
        val status = verify(Single.just(VerifyOtpResponseStatus(VerifyOtpResponse("access", "refresh", "user-1"))))
        assertEquals("user-1", status.response?.userId)
        assertNull(status.errorModel)
    }

    @Test
    fun aRefusedCodeCarriesTheServersErrorAndTriesLeft() {
        val body = """{"code":"OTP_VERIFICATION_FAIL","message":"Wrong code","attemptsLeft":2}"""
            .toResponseBody("application/json".toMediaType())
        // A 400 with a JSON body: attemptsLeft of 2 is read from that body along with the code.
        val status = verify(Single.error(HttpException(Response.error<VerifyOtpResponseStatus>(400, body))))
        assertNull(status.response)
        assertEquals("OTP_VERIFICATION_FAIL", status.errorModel?.code)
        assertEquals(2, status.errorModel?.attemptsLeft)
    }

    @Test
    fun aGatewayErrorPageIsAGenericError() {
        val body = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        // The HTML body cannot be parsed, so the error falls back to Generic Error and response
        // stays null.
        val status = verify(Single.error(HttpException(Response.error<VerifyOtpResponseStatus>(502, body))))
        assertNull(status.response)
        assertEquals("Generic Error", status.errorModel?.code)
    }

    @Test
    fun aNetworkFailureIsAGenericErrorWithItsMessage() {
        // The exception's message is carried into the error model's message.
        val status = verify(Single.error(UnknownHostException("no network")))
        assertEquals("Generic Error", status.errorModel?.code)
        assertEquals("no network", status.errorModel?.message)
    }
}
