// Stand-in for the unlimited passes service that com.lannotix.teltezo's TelteZoAPIService calls (the TelteZo base URL),
// on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps each user's pass
// purchases in memory (addPurchase, by the SSO username) and answers a signed-in caller's "user_pass_purchases"
// request with that user's purchases, the caller being the SSO stand-in's user of the request's access token.
package stubs.teltezo

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.sso.SsoServer

object TelteZoServer {

    private val purchases = LinkedHashMap<String, MutableList<JsonObject>>() // username (lower case) -> pass purchases

    /** Adds a pass purchase (id, pass_id, pass_title, status... as the service sends it) to the user [username]. */
    @Synchronized
    fun addPurchase(username: String, purchase: JsonObject) {
        purchases.getOrPut(username.lowercase()) { mutableListOf() }.add(purchase)
    }

    fun register() {
        LocalServer.route("/telteZoUrl/v2/api/user/") { request ->
            val authorization = request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value?.first()
            val user = SsoServer.userOf(authorization)
            when {
                user == null -> Response(401, """{"error":"Unauthorized"}""")
                request.method == "GET" && request.path.endsWith("/user_pass_purchases") ->
                    userPasses((user["username"] as? JsonPrimitive)?.content.orEmpty())
                else -> Response(404, """{"error":"No route for ${request.path}"}""")
            }
        }
    }

    @Synchronized
    private fun userPasses(username: String): Response =
        Response(200, JsonObject(mapOf("pass_purchases" to JsonArray(purchases[username.lowercase()].orEmpty()))).toString())
}
