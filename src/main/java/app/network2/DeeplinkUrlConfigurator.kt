/*
 * Fills in a URL builder and the held request builder for the check-in PWA encrypt-deeplink call.
 * The service supplies the protocol, the host inputs, a flag that picks both host and path, and
 * the local and currency values for the body. Headers come from ConfigLambda, the body is a
 * CheckInPWARequest built from the constructor values, and its class and reflected type are then
 * recorded on the request builder through MiscHelpers.setTypeInfo.
 */
package app.network2

import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.models.CheckInPWAParamsRequest
import com.lannotix.avalon.models.CheckInPWARequest
import com.lannotix.phoenix.components.ConfigLambda

import app.request.MiscHelpers

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.text.StringsKt

import kotlinx.serialization.json.JsonObject

/**
 * Deeplink URL configurator. Builds the check-in PWA deeplink URL with
 * appropriate headers and body and writes type info.
 */
class DeeplinkUrlConfigurator(
    @JvmField val service: CheckInApiServiceImpl,
    @JvmField val requestBuilder: HttpRequestBuilder,
    @JvmField val recordLocator: String,
    @JvmField val journeyId: String,
    @JvmField val payload: JsonObject,
    @JvmField val channel: String,
    @JvmField val origin: String,
    @JvmField val destination: String,
    @JvmField val passengers: Int,
    @JvmField val source: String,
    @JvmField val isDeeplink: Boolean,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(urlBuilder: URLBuilder, otherUrlBuilder: URLBuilder) {
        val companion = CheckInApiServiceImpl.Companion
        val environment = service
        urlBuilder.protocol = Http.protocol(environment.clientProtocol)

        // The same isFacesCheckInPointToReg flag feeds the host choice here and the path choice
        // below, so host and path switch together.
        val hostOrProvided = CheckInApiService.Companion.getPWADeeplinkHostOrProvided(
            environment.environment,
            environment.clientHost,
            environment.isFacesCheckInPointToReg,
        )
        urlBuilder.host = hostOrProvided
        // True gives the short path encryptdeeplink; false prefixes it with checkin/api/deeplink/.
        if (environment.isFacesCheckInPointToReg) {
            urlBuilder.path("encryptdeeplink")
        } else {
            urlBuilder.path("checkin/api/deeplink/encryptdeeplink")
        }

        val localLambda = ConfigLambda(environment, source, isDeeplink)
        requestBuilder.headers(localLambda)

        var bodyType: KType? = null
        // Null when the service's local value is null; otherwise the StringsKt.L result for that
        // value with "-" and "/".
        val local = environment.local?.let { StringsKt.L(it, "-", "/") }
        // Only the first two values and the route type are passed; the rest keep their defaults.
        val paramsRequest = CheckInPWAParamsRequest(
            origin,
            destination,
            routeType = passengers,
        )
        // Arguments are positional, so their order must match the CheckInPWARequest constructor.
        val requestBody = CheckInPWARequest(
            local,
            environment.currency,
            recordLocator,
            journeyId,
            payload,
            channel,
            paramsRequest,
        )

        requestBuilder.body = requestBody
        // If typeOf throws, the error is swallowed and bodyType stays null, which is passed on to
        // setTypeInfo as is.
        try {
            bodyType = typeOf<CheckInPWARequest>()
        } catch (ignored: Throwable) {
        }
        MiscHelpers.setTypeInfo(CheckInPWARequest::class, bodyType, requestBuilder)
    }
}
