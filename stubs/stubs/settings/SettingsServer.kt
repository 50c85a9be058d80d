// Stand-in for the settings service that the settings client (com.lannotix.settings.client, v2) fetches from, on the
// local server (stubs/localserver; register() adds its route). Not the real service: it keeps the settings put there
// (put: a key and its value) and answers the client's GET of the host's root with them, under a version that each put
// moves on.
package stubs.settings

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import localserver.LocalServer
import localserver.LocalServer.Response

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
        LocalServer.route("/") { request ->
            if (request.method == "GET" && request.path == "/") answer() else Response(404, """{"message":"No route for ${request.path}"}""")
        }
    }

    @Synchronized
    private fun answer(): Response = Response(200, buildJsonObject {
        put("version", version.toString())
        putJsonObject("settings") { settings.forEach { (key, value) -> put(key, value) } }
    }.toString())
}
