// Stand-in for the booking web's services that com.lannotix.rn's PWADeepLinkService and jwt.JwtApiService call, on the
// local server (stubs/localserver; register() adds its routes). Not the real services: the deep link service turns a
// posted flight search into a link to the booking web's page (on this server) for a channel key put there (putKey), and
// the SSR service answers a channel's tokens (putToken), each Base64-encoded and cut into parts listed last first, as
// the app joins them; both answer 401 for another channel.
package stubs.pwa

import java.net.URLEncoder
import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import org.json.JSONArray
import org.json.JSONObject

object PwaServer {

    private val keys = HashSet<String>()
    private val tokens = HashMap<String, MutableList<Pair<String, String>>>() // channel hash -> (source, token)

    /** Accepts [channelHash] as a deep link channel's key. */
    @Synchronized
    fun putKey(channelHash: String) {
        keys.add(channelHash)
    }

    /** Puts [token] for [source] under the channel [channelHash]. */
    @Synchronized
    fun putToken(channelHash: String, source: String, token: String) {
        tokens.getOrPut(channelHash) { mutableListOf() }.add(source to token)
    }

    fun register() {
        LocalServer.route("/pwaDeepLinkApiUrl/encryptdeeplink") { request -> if (request.method == "POST") deepLink(request) else Response(404, "{}") }
        LocalServer.route("/jwtTokenEncryptedBaseUrl/ssr/mob/getssrdata") { request -> if (request.method == "POST") ssrData(request) else Response(404, "{}") }
    }

    /** The search's fields as the page's query, under the page the header names ("select" when none). */
    @Synchronized
    private fun deepLink(request: LocalServer.Request): Response {
        if (request.header("channel_hash") !in keys) return Response(401, """{"message":"Unknown channel"}""")
        val search = JSONObject(request.body)
        val query = search.keys().asSequence().filter { search.get(it) !is JSONObject && !search.isNull(it) }
            .joinToString("&") { it + "=" + URLEncoder.encode(search.get(it).toString(), "UTF-8") }
        val page = (request.header("page") ?: "select").lowercase()
        return Response(200, JSONObject().put("url", "${LocalServer.url}/booking/$page?$query").toString())
    }

    @Synchronized
    private fun ssrData(request: LocalServer.Request): Response {
        val held = tokens[request.header("channel_hash")] ?: return Response(401, """{"message":"Unknown channel"}""")
        val data = JSONArray()
        held.forEach { (source, token) ->
            val parts = Base64.getEncoder().encodeToString(token.toByteArray()).chunked(16).reversed()
            data.put(JSONObject().put("source", source).put("ssrgroup", "jwt").put("ssrlist", JSONArray(parts)))
        }
        return Response(200, JSONObject().put("ssr_data", data).toString())
    }
}
