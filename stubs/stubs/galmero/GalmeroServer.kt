// Stand-in for the comics service that com.lannotix.galmero's GalmeroApiService calls ("galmero" on the comics base
// URL), on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps comics in
// memory by group (addComic) and answers the homepage request of a signed-in caller (Authorization and sso-id headers)
// with one module that holds the groups, in the order they were added, each with its comics.
package stubs.galmero

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object GalmeroServer {

    private val groups = LinkedHashMap<String, MutableList<JsonObject>>() // group title -> comics, in order

    /** Adds a comic (id, title, image, synopsis, totalLikes, as the service sends it) to the group [group]. */
    @Synchronized
    fun addComic(group: String, comic: JsonObject) {
        groups.getOrPut(group) { mutableListOf() }.add(comic)
    }

    fun register() {
        LocalServer.route("/galmeRoBaseUrl/galmero") { request ->
            when {
                request.headers.keys.none { it.equals("Authorization", true) } || request.headers.keys.none { it.equals("sso-id", true) } ->
                    Response(401, """{"status":401,"message":"Not signed in"}""")
                request.method == "GET" && request.path.trimEnd('/') == "/galmeRoBaseUrl/galmero" -> homepage()
                else -> Response(404, """{"status":404,"message":"No route for ${request.path}"}""")
            }
        }
    }

    @Synchronized
    private fun homepage(): Response {
        val rows = groups.map { (title, comics) -> JsonObject(mapOf("title" to JsonPrimitive(title), "items" to JsonArray(comics))) }
        val module = JsonObject(mapOf("type" to JsonPrimitive("groups"), "data" to JsonObject(mapOf("groups" to JsonArray(rows)))))
        return Response(200, JsonObject(mapOf("status" to JsonPrimitive(200), "data" to JsonArray(listOf(module)))).toString())
    }
}
