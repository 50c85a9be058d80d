// Stand-in for the static content service that the wallet home falls back on (com.lannotix.wallet.WalletStaticAPIService),
// on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps the static
// fallback page per locale (putFallback) and answers the static request with the page of the path's locale; a locale
// without a page gets 404. The wallet's user-intent page is the content service's (stubs/home/HomeServer, putPage).
package stubs.wallet

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

object WalletServer {

    private val fallbacks = HashMap<String, JsonArray>() // locale -> the static page's modules

    /** Sets the static fallback page of [locale] ("en-gb") to [modules]. */
    @Synchronized
    fun putFallback(locale: String, modules: JsonArray) {
        fallbacks[locale] = modules
    }

    fun register() {
        LocalServer.route("/staticUrl/mobile/wallet/") { request ->
            val locale = request.path.removePrefix("/staticUrl/mobile/wallet/").removeSuffix(".json")
            synchronized(this) { fallbacks[locale] }
                ?.let { Response(200, JsonObject(mapOf("firstFold" to JsonObject(mapOf("modules" to it)))).toString()) }
                ?: Response(404, """{"message":"Not found"}""")
        }
    }
}
