// Stand-in for the settings service that the settings client (com.lannotix.settings.client, v2) fetches from, on the
// local server (stubs/localserver; register() adds its route). Not the real service: it keeps the settings put there
// (put: a key and its value) and answers the client's GET of the host's root with them, under a version that each put
// moves on. The root is the orders service's too (stubs/avalon/AvalonServer): a GET of it that names an orders "local"
// is answered by the orders stand-in, whichever of the two was registered last.
package stubs.settings

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import localserver.LocalServer
import localserver.LocalServer.Response
import stubs.avalon.AvalonServer

object SettingsServer {

    private val settings = LinkedHashMap<String, String>()
    private var version = 0

    /** Sets the setting [key] to [value] (a flag's value is the app version it is on from). */
    @Synchronized
    fun put(key: String, value: String) {
        settings[key] = value
        version++
    }

    fun register() {
        LocalServer.route("/") { root(it) }
    }

    /** The host's root: the settings, or the orders of an orders request. */
    internal fun root(request: LocalServer.Request): Response = when {
        request.method != "GET" || request.path != "/" -> Response(404, """{"message":"No route for ${request.path}"}""")
        "local" in request.params -> AvalonServer.orders(request)
        else -> answer()
    }

    @Synchronized
    private fun answer(): Response = Response(200, buildJsonObject {
        put("version", version.toString())
        putJsonObject("settings") { settings.forEach { (key, value) -> put(key, value) } }
    }.toString())
}
