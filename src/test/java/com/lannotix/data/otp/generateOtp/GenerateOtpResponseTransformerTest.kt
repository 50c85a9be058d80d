/*
 * Tests how GenerateOtpResponseTransformer turns a failed request for a one-time code into a
 * GenerateOtpResponseStatus that holds an error model. Each case starts from Single.error,
 * composes the transformer and blocks for the result. A returned value rather than a thrown error
 * shows the transformer catches the failure and maps it to a code.
 */
package com.lannotix.data.otp.generateOtp

import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponseStatus
import io.reactivex.Single
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Requesting a one-time code: what the OTP screens get back when the server or the network refuses. */
class GenerateOtpResponseTransformerTest {

    /**
     * blockingGet would throw if the transformer let the error through, so every test also checks
     * that the failure became a value.
     */
    private fun request(error: Throwable): GenerateOtpResponseStatus =
        Single.error<GenerateOtpResponseStatus>(error).compose(GenerateOtpResponseTransformer()).blockingGet()

    @Test
    fun aRefusedRequestCarriesTheServersErrorAndWait() {
        val body = """{"code":"OTP_RATE_LIMIT","message":"Wait","secondsLeft":30}"""
            .toResponseBody("application/json".toMediaType())
        // A 429 with a JSON body: both the code and the secondsLeft wait are read from that body.
        val error = request(HttpException(Response.error<Any>(429, body))).errorModel
        assertEquals("OTP_RATE_LIMIT", error?.code)
        assertEquals(30, error?.secondsLeft)
    }

    @Test
    fun aGatewayErrorPageIsAGenericError() {
        val body = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        // A 502 whose HTML body cannot be read as the JSON error model falls back to the code
        // Generic Error.
        assertEquals("Generic Error", request(HttpException(Response.error<Any>(502, body))).errorModel?.code)
    }

    @Test
    fun offlineAndOtherFailuresGetTheirOwnCodes() {
        // UnknownHostException maps to NETWORK_ERROR; any other throwable, here
        // IllegalStateException, maps to UNKNOWN_ERROR.
        assertEquals("NETWORK_ERROR", request(UnknownHostException()).errorModel?.code)
        assertEquals("UNKNOWN_ERROR", request(IllegalStateException()).errorModel?.code)
    }
}
