// Stand-in for the mobile-ID service that com.tallenix.mobileid.sdk.services.mobile.api.* calls, on the local server's
// "/mobileid/" routes (stubs/localserver; register() adds them; baseUrl is the SDK's apiConfig.baseUrl). Not the real
// service: it keeps the terms-and-conditions acceptance status and the sent logs in memory, and answers anything else
// with the service's problem body (type, title, status) and 404. A status it does not know is refused with 400.
package stubs.mobileid

import localserver.LocalServer
import localserver.LocalServer.Response
import org.json.JSONObject

object MobileIdServer {

    const val PREFIX = "/mobileid/"
    private val STATUSES = setOf("UNKNOWN", "ACCEPTED", "REJECTED")

    /** The acceptance status of the terms and conditions, as the SDK last set it. */
    var acceptanceStatus = "UNKNOWN"

    /** The log bodies sent, by feature name. */
    val logs = mutableListOf<Pair<String, String>>()

    val baseUrl: String get() = LocalServer.baseUrl("mobileid")

    fun register() = LocalServer.route(PREFIX) { request ->
        synchronized(this) { handle(request.method, request.path.removePrefix(PREFIX), request.body) }
    }

    private fun handle(method: String, path: String, body: String): Response = when {
        path == "v4.0/rgpd/terms_and_conditions/status" && method == "GET" ->
            Response(200, JSONObject().put("status", acceptanceStatus).toString())
        path == "v4.0/rgpd/terms_and_conditions/status" && method == "PUT" -> {
            val status = runCatching { JSONObject(body).getString("status") }.getOrNull()
            if (status in STATUSES) {
                acceptanceStatus = status!!
                Response(200, "")
            } else problem(400, "Bad Request", "Unknown acceptance status")
        }
        path.startsWith("v4.0/logging/") && method == "POST" -> {
            logs += path.removePrefix("v4.0/logging/") to body
            Response(200, "")
        }
        else -> problem(404, "Not Found", "No resource at $path")
    }

    private fun problem(status: Int, title: String, detail: String) = Response(
        status, JSONObject().put("type", "about:blank").put("title", title).put("status", status).put("detail", detail).toString()
    )
}
