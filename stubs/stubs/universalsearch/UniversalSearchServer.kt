// Stand-in for the e-commerce search that universal search queries ("menu/v2/search/<query>" on the e-commerce search
// base URL, which com.lannotix.universalsearch's SearchRepository calls), on the local server (stubs/localserver;
// register() adds its route). Not the real service: it keeps each client's products in memory (addProduct) and answers
// a search with, for each client, its products whose name holds the query (ignoring case), in the service's form
// (client_name, client_uuid, options of type PRODUCT); clients with no match are left out.
package stubs.universalsearch

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLDecoder

object UniversalSearchServer {

    private val products = LinkedHashMap<String, MutableList<JsonObject>>() // client name -> products

    /** Adds a product of [client] ("Our Shop", "Support" ...) with its price, currency and page. */
    @Synchronized
    fun addProduct(client: String, name: String, price: Double, currency: String, url: String) {
        products.getOrPut(client) { mutableListOf() }.add(JsonObject(mapOf(
            "uuid" to JsonPrimitive("${client.lowercase().replace(' ', '-')}-${products[client]!!.size + 1}"),
            "name" to JsonPrimitive(name), "type" to JsonPrimitive("PRODUCT"), "url" to JsonPrimitive(url),
            "min_sub_price" to JsonPrimitive(price), "currency_code" to JsonPrimitive(currency),
        )))
    }

    fun register() {
        LocalServer.route("/ecommerceSearchBaseUrl/") { request ->
            val query = request.path.substringAfter("/menu/v2/search/", "")
            if (request.method == "GET" && query.isNotEmpty()) search(URLDecoder.decode(query, "UTF-8")) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun search(query: String): Response {
        val clients = products.mapNotNull { (client, items) ->
            val found = items.filter { it["name"]!!.jsonPrimitive.contentOrNull.orEmpty().contains(query, ignoreCase = true) }
            if (found.isEmpty()) null else JsonObject(mapOf(
                "client_name" to JsonPrimitive(client),
                "client_uuid" to JsonPrimitive(client.lowercase().replace(' ', '-')),
                "options" to JsonArray(listOf(JsonObject(mapOf("type" to JsonPrimitive("PRODUCT"), "data" to JsonArray(found))))),
            ))
        }
        return Response(200, JsonObject(mapOf("code" to JsonPrimitive(200), "data" to JsonArray(clients), "message" to JsonPrimitive("OK"))).toString())
    }
}
