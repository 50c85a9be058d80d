// Stand-in for the favourites service that com.lannotix.favourites.FavouritesApiService calls (the favourites list API
// base URL), on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps each
// user's favourited items in memory (addItem, or the app's own POST), answers the list request with the user's items
// of the asked line of business and removes an item on DELETE. The caller must be the user of the path: the sign-in
// stand-in's user of the request's access token; otherwise 401.
package stubs.favourites

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import stubs.sso.SsoServer

object FavouritesServer {

    private const val PREFIX = "/favourites/api/favourites/v1/users/"

    private val items = LinkedHashMap<String, MutableList<JsonObject>>() // user id -> favourited items

    /** The base URL the app reads from its "favouritesListApi" setting. */
    fun baseUrl(): String = LocalServer.baseUrl("favourites")

    /** Favourites an item ({"lineOfBusiness", "lineOfBusinessItemId", "data": {"name"...}}) for the user [userId]. */
    @Synchronized
    fun addItem(userId: String, item: JsonObject): JsonObject {
        val list = items.getOrPut(userId) { mutableListOf() }
        val stored = JsonObject(item + mapOf("favouritedItemId" to JsonPrimitive("F${list.size + 1}"),
            "userId" to JsonPrimitive(userId), "createdAt" to JsonPrimitive(System.currentTimeMillis())))
        list.add(stored)
        return stored
    }

    fun register() {
        LocalServer.route(PREFIX) { request -> handle(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val parts = request.path.removePrefix(PREFIX).split('/') // userId, "favouritedItems"[, itemId]
        val caller = SsoServer.userOf(request.authorization)
        if (caller == null || (caller["id"] as? JsonPrimitive)?.content != parts[0]) return Response(401, """{"message":"Unauthorized"}""")
        val query = request.params
        val list = items.getOrPut(parts[0]) { mutableListOf() }
        return when {
            request.method == "GET" && parts.size == 2 -> Response(200, JsonObject(mapOf("favouritedItems" to JsonArray(
                list.filter { query["lineOfBusiness"] == null || it["lineOfBusiness"]?.jsonPrimitive?.content == query["lineOfBusiness"] }
            ))).toString())
            request.method == "POST" && parts.size == 2 ->
                Response(200, addItem(parts[0], Json.parseToJsonElement(request.body).jsonObject).toString())
            request.method == "DELETE" && parts.size == 3 ->
                if (list.removeAll { it["favouritedItemId"]?.jsonPrimitive?.content == parts[2] }) Response(204, "")
                else Response(404, """{"message":"Not found"}""")
            else -> Response(404, """{"message":"Not found"}""")
        }
    }
}
