/*
 * Sets up one mobile-OTP login request when invoked with a URL builder. It points the URL at the
 * by-mobile-otp authorization path on the service's protocol and host, adds headers built by
 * ComposeViewFactory from the constructor values, sets the body, and then records the body's type
 * through MiscHelpers.setTypeInfo. Nothing is kept between calls, since every value comes from the
 * constructor arguments or the service's fields.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import com.lannotix.sso.models.MobileLoginRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.path
import io.quateza.kmp.core.Http
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import app.request.MiscHelpers

public class MobileLoginRequestConfigurer(
    val service: SsoApiServiceImpl,
    val requestBuilder: HttpRequestBuilder,
    val loginRequest: MobileLoginRequest?,
    val deviceId: String?,
    val sessionToken: String?,
    val otpCode: String?
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        // Protocol and host come from the service's client settings, and the host also depends on
        // service.environment.
        builder.protocol = Http.protocol(service.clientProtocol)
        builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
        builder.path("/auth/v2/authorization/by-mobile-otp")

        // The three nullable values go to the header builder as they are, together with the fixed
        // 7.
        requestBuilder.headers(
            ComposeViewFactory(
                service,
                deviceId,
                sessionToken,
                otpCode,
                7
            )
        )

        // A null request becomes NullBody, so every call sets a body and replaces any earlier one.
        if (loginRequest == null) {
            requestBuilder.body = NullBody
        } else {
            requestBuilder.body = loginRequest
        }

        // the body type falls back to null when reflection cannot build it
        val type: KType? = try {
            typeOf<MobileLoginRequest>()
        } catch (e: Throwable) {
            null
        }

        // This runs after the body is set, and the class is passed even when type is null.
        MiscHelpers.setTypeInfo(
            MobileLoginRequest::class,
            type,
            requestBuilder
        )
    }
}
