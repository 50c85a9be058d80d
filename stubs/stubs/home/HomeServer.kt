// Stand-in for the content service's home page request ("api/mobile-aggregator/cs/v1/content/userintent/data" on the
// content API base, which com.lannotix.homepage's ContentHomeApiService calls), on the local server
// (stubs/localserver; register() adds its route). Not the real service: it keeps the home page's modules per locale
// in memory (addModule) and answers a request with the first fold of the modules of the request's locale, for the
// request's consumer, in the currency of that locale's country (MYR unless set with addModule).
package stubs.home

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object HomeServer {

    private val modules = LinkedHashMap<String, MutableList<JsonObject>>() // locale (lower case) -> modules, in order
    private val currencies = HashMap<String, String>() // locale -> currency

    /** Adds a module (its "type" and "data", as the service sends it) to the home page of [locale]. */
    @Synchronized
    fun addModule(locale: String, module: JsonObject, currency: String = "MYR") {
        modules.getOrPut(locale.lowercase()) { mutableListOf() }.add(module)
        currencies[locale.lowercase()] = currency
    }

    fun register() {
        LocalServer.route("/contentApiBaseUrl/api/mobile-aggregator/cs/v1/content/userintent/data") { request ->
            if (request.method == "POST") homePage(request) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun homePage(request: LocalServer.Request): Response {
        val params = Json.parseToJsonElement(request.body).jsonObject
        val locale = (params["locale"] as? JsonPrimitive)?.contentOrNull?.lowercase()
        val consumer = (params["consumerId"] as? JsonPrimitive)?.contentOrNull
        return Response(200, JsonObject(mapOf(
            "firstFold" to JsonObject(mapOf("modules" to JsonArray(modules[locale].orEmpty()))),
            "currency" to JsonPrimitive(currencies[locale] ?: "MYR"),
            "consumer" to JsonPrimitive(consumer),
        )).toString())
    }
}
