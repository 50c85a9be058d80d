// Stand-in for the comics service that com.lannotix.galmero's GalmeroApiService calls ("galmero" on the comics base
// URL), on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps comics in
// memory by group (addComic) and their episodes (addEpisode), and answers a signed-in caller (Authorization and sso-id
// headers): the homepage (one module that holds the groups, in the order they were added, each with its comics), a
// comic's episode list (the comic with its likes, views and the caller's like, the other comics of its groups as
// related comics, its episodes with the caller's reading status), the comic like (comic-interaction), an episode's
// view count and the episode reading status (episode-interaction).
package stubs.galmero

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object GalmeroServer {

    private val groups = LinkedHashMap<String, MutableList<JsonObject>>() // group title -> comics, in order
    private val episodes = HashMap<String, MutableList<JsonObject>>() // comic id -> episodes, in order
    private val likes = HashMap<String, Int>() // comic id -> likes
    private val liked = HashSet<String>() // comic ids the caller likes
    private val views = HashMap<String, Int>() // comic or episode id -> views
    private val statuses = HashMap<String, String>() // episode id -> "started" or "completed"

    /** Adds a comic (id, title, image, synopsis, aboutAuthor, totalLikes, as the service sends it) to the group [group]. */
    @Synchronized
    fun addComic(group: String, comic: JsonObject) {
        groups.getOrPut(group) { mutableListOf() }.add(comic)
    }

    /** Adds an episode (id, title, episodeIcon, images [{id, url}], createdAt) to the comic [comicId]. */
    @Synchronized
    fun addEpisode(comicId: String, episode: JsonObject) {
        episodes.getOrPut(comicId) { mutableListOf() }.add(episode)
    }

    fun register() {
        LocalServer.route("/galmeRoBaseUrl/galmero") { request ->
            val path = request.path.removePrefix("/galmeRoBaseUrl/galmero").trimEnd('/')
            when {
                request.header("Authorization") == null || request.header("sso-id") == null ->
                    Response(401, """{"status":401,"message":"Not signed in"}""")
                request.method == "GET" && path == "" -> homepage()
                request.method == "GET" && path.startsWith("/comic/") -> episodeList(path.removePrefix("/comic/"))
                request.method == "PUT" && path == "/comic-interaction" -> like(Json.parseToJsonElement(request.body).jsonObject)
                request.method == "PUT" && path.startsWith("/episode/count/") -> view(path.removePrefix("/episode/count/"))
                request.method == "PUT" && path == "/episode-interaction" -> status(Json.parseToJsonElement(request.body).jsonObject)
                else -> Response(404, """{"status":404,"message":"No route for ${request.path}"}""")
            }
        }
    }

    @Synchronized
    private fun homepage(): Response {
        val rows = groups.map { (title, comics) -> JsonObject(mapOf("title" to JsonPrimitive(title), "items" to JsonArray(comics.map(::counted)))) }
        val module = JsonObject(mapOf("type" to JsonPrimitive("groups"), "data" to JsonObject(mapOf("groups" to JsonArray(rows)))))
        return ok(JsonArray(listOf(module)))
    }

    /** The comic as sent, with the likes it has now. */
    private fun counted(comic: JsonObject): JsonObject {
        val id = comic.string("id") ?: return comic
        return JsonObject(comic + ("totalLikes" to JsonPrimitive(likesOf(id, comic).toString())))
    }

    private fun likesOf(id: String, comic: JsonObject): Int = likes[id] ?: comic.string("totalLikes")?.toIntOrNull() ?: 0

    private fun comicOfEpisode(episodeId: String): String? =
        episodes.entries.firstOrNull { (_, list) -> list.any { it.string("id") == episodeId } }?.key

    private fun comic(id: String): JsonObject? = groups.values.flatten().firstOrNull { it.string("id") == id }

    @Synchronized
    private fun episodeList(comicId: String): Response {
        val comic = comic(comicId) ?: return Response(404, """{"status":404,"message":"No comic $comicId"}""")
        val related = groups.values.filter { comics -> comics.any { it.string("id") == comicId } }.flatten()
            .filter { it.string("id") != comicId }.distinctBy { it.string("id") }.map(::counted)
        val banner = JsonObject(counted(comic) + mapOf(
            "totalViews" to JsonPrimitive((views[comicId] ?: 0).toString()),
            "liked" to JsonPrimitive(comicId in liked),
            "relatedComics" to JsonArray(related)
        ))
        val list = episodes[comicId].orEmpty().map { episode ->
            JsonObject(episode + ("status" to JsonPrimitive(statuses[episode.string("id")] ?: "new")))
        }
        return ok(JsonObject(mapOf("banner" to banner, "episodes" to JsonArray(list))))
    }

    @Synchronized
    private fun like(body: JsonObject): Response {
        val id = body.string("contentId") ?: return Response(400, """{"status":400,"message":"contentId is required"}""")
        val comic = comic(id) ?: return Response(404, """{"status":404,"message":"No comic $id"}""")
        val like = body["like"]?.jsonPrimitive?.booleanOrNull ?: false
        val count = likesOf(id, comic)
        if (like && liked.add(id)) likes[id] = count + 1
        if (!like && liked.remove(id)) likes[id] = maxOf(count - 1, 0)
        return ok(JsonObject(mapOf("contentId" to JsonPrimitive(id), "like" to JsonPrimitive(like),
            "totalLikes" to JsonPrimitive(likesOf(id, comic).toString()))))
    }

    @Synchronized
    private fun view(episodeId: String): Response {
        val comicId = comicOfEpisode(episodeId) ?: return Response(404, """{"status":404,"message":"No episode $episodeId"}""")
        views[episodeId] = (views[episodeId] ?: 0) + 1
        views[comicId] = (views[comicId] ?: 0) + 1
        return ok(JsonObject(mapOf("contentId" to JsonPrimitive(episodeId), "views" to JsonPrimitive(views[episodeId].toString()))))
    }

    @Synchronized
    private fun status(body: JsonObject): Response {
        val id = body.string("contentId") ?: return Response(400, """{"status":400,"message":"contentId is required"}""")
        comicOfEpisode(id) ?: return Response(404, """{"status":404,"message":"No episode $id"}""")
        val type = body.string("interactionType") ?: "new"
        if (type == "new") statuses.remove(id) else statuses[id] = type
        return ok(JsonObject(mapOf("contentId" to JsonPrimitive(id), "interactionType" to JsonPrimitive(type))))
    }

    private fun ok(data: kotlinx.serialization.json.JsonElement): Response =
        Response(200, JsonObject(mapOf("status" to JsonPrimitive(200), "data" to data)).toString())

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
