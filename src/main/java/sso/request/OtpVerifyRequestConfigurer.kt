/*
 * Sets up the OTP verification request when invoked with a URL builder. It writes only the
 * mobile-otp-verification path, adds headers from ButtonViewUpdater built from the device,
 * session, OTP and reference values, sets the body, and records VerifyOTPLoginRequest as the body
 * type through MiscHelpers.setTypeInfo. Unlike MobileLoginRequestConfigurer it never sets protocol
 * or host, so those stay as the URL builder already holds them.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import com.lannotix.sso.models.VerifyOTPLoginRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.path
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import app.request.MiscHelpers

public class OtpVerifyRequestConfigurer(
    val requestBuilder: HttpRequestBuilder,
    val loginRequest: VerifyOTPLoginRequest?,
    val service: SsoApiServiceImpl,
    val deviceId: String?,
    val sessionToken: String?,
    val otpCode: String?,
    val referenceId: String?
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        // Only the path is written here, so protocol and host stay as they were on builder before
        // the call.
        builder.path("/auth/v2/authorization/mobile-otp-verification")

        // referenceId goes to the header builder along with the other nullable values, and the
        // fixed 0 is passed as it stands.
        requestBuilder.headers(
            ButtonViewUpdater(
                service,
                deviceId,
                sessionToken,
                otpCode,
                referenceId,
                0
            )
        )

        // Null maps to NullBody; otherwise the VerifyOTPLoginRequest object itself becomes the
        // body.
        if (loginRequest == null) {
            requestBuilder.body = NullBody
        } else {
            requestBuilder.body = loginRequest
        }

        // the body type falls back to null when reflection cannot build it
        val type: KType? = try {
            typeOf<VerifyOTPLoginRequest>()
        } catch (e: Throwable) {
            null
        }

        // This is called after the body is assigned, and a null type is passed through as it is.
        MiscHelpers.setTypeInfo(
            VerifyOTPLoginRequest::class,
            type,
            requestBuilder
        )
    }
}
