// Stand-in for the static file of the currencies ("cosmos/common/currencies/{locale}/file.json" on the static URL, which
// com.lannotix.account.currency.CurrencyAPIService calls), on the local server (stubs/localserver; register() adds its
// route). Not the real service: it keeps each locale's currencies in memory (addCurrency) and answers a locale's file
// with them ({"currency": {code: name}}); a locale with none has no file (404).
package stubs.currency

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CurrencyServer {

    private val currencies = LinkedHashMap<String, MutableMap<String, String>>() // locale (lower case) -> code -> name

    /** Adds the currency [code] ("SGD") named [name] to the file of [locale] ("en-GB"). */
    @Synchronized
    fun addCurrency(locale: String, code: String, name: String) {
        currencies.getOrPut(locale.lowercase()) { LinkedHashMap() }[code] = name
    }

    fun register() {
        LocalServer.route("/staticUrl/cosmos/common/currencies/") { request ->
            val parts = request.path.removePrefix("/staticUrl/cosmos/common/currencies/").split('/')
            if (request.method == "GET" && parts.size == 2 && parts[1] == "file.json") file(parts[0]) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun file(locale: String): Response = currencies[locale.lowercase()]?.let {
        Response(200, JsonObject(mapOf("currency" to JsonObject(it.mapValues { (_, name) -> JsonPrimitive(name) }))).toString())
    } ?: Response(404, "{}")
}
