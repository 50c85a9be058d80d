// Stand-in for the content services that the wallet home reads (com.lannotix.wallet.WalletAPIService and
// WalletStaticAPIService), on the local server (stubs/localserver; register() adds its routes). Not the real service:
// it keeps one page of modules per consumer id (putPage; the wallet asks for consumer "6") and per locale for the
// static fallback page (putFallback), and answers the user-intent request with the page of the body's consumerId (its
// trace id names the page's version) and the static request with the page of the path's locale. A consumer or locale
// without a page gets 404.
package stubs.wallet

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object WalletServer {

    private class Page(val modules: JsonArray, val version: Int)

    private val pages = HashMap<String, Page>() // consumer id -> its user-intent page
    private val fallbacks = HashMap<String, JsonArray>() // locale -> the static page's modules
    private var versions = 0

    /** Sets the user-intent page of [consumerId] to [modules] (the service's module JSON). */
    @Synchronized
    fun putPage(consumerId: String, modules: JsonArray) {
        pages[consumerId] = Page(modules, ++versions)
    }

    /** Sets the static fallback page of [locale] ("en-gb") to [modules]. */
    @Synchronized
    fun putFallback(locale: String, modules: JsonArray) {
        fallbacks[locale] = modules
    }

    @Synchronized
    fun clear() {
        pages.clear()
        fallbacks.clear()
    }

    fun register() {
        LocalServer.route("/contentApiBaseUrl/api/mobile-aggregator/cs/v1/content/userintent/data") { userIntent(it) }
        LocalServer.route("/staticUrl/mobile/wallet/") { request ->
            val locale = request.path.removePrefix("/staticUrl/mobile/wallet/").removeSuffix(".json")
            synchronized(this) { fallbacks[locale] }?.let { Response(200, body(it, null).toString()) } ?: notFound()
        }
    }

    @Synchronized
    private fun userIntent(request: LocalServer.Request): Response {
        if (request.method != "POST") return notFound()
        val consumerId = Json.parseToJsonElement(request.body).jsonObject["consumerId"]?.jsonPrimitive?.content
        val page = pages[consumerId] ?: return notFound()
        return Response(200, body(page.modules, "trace-$consumerId-${page.version}").toString())
    }

    private fun body(modules: JsonArray, traceId: String?) = JsonObject(buildMap {
        put("firstFold", JsonObject(mapOf("modules" to modules)))
        traceId?.let { put("xcstraceId", JsonPrimitive(it)) }
    })

    private fun notFound() = Response(404, """{"message":"Not found"}""")
}
