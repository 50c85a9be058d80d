// Stand-in for the faces service that com.lannotix.faces.FacesApiService calls (the faces middleware) and for the
// check-in service's log of failed faces attempts (CheckInApiService.getFacesAttemptUrl), on the local server
// (stubs/localserver; register() adds the routes). Not the real service: it keeps faces ids, tokens and profiles in
// memory. Associating a booking gives the user a faces id (a new one unless the user holds one); a token is issued
// only for a user with a faces id; a profile is answered only once one was enrolled (none here: 404), as for a new
// traveller. The attempts log counts what addFailedAttempt put there, per booking and name.
package stubs.faces

import java.util.UUID
import localserver.LocalServer
import localserver.LocalServer.Response
import org.json.JSONObject

object FacesServer {

    private val faceIds = HashMap<String, String>() // sso id -> faces id
    private val tokens = HashMap<String, String>() // sso id -> token
    private val failedAttempts = HashMap<String, Int>() // "PNR/first/last" (upper case) -> count

    /** Logs one failed faces attempt of the passenger on the booking. */
    @Synchronized
    fun addFailedAttempt(pnr: String, firstName: String, lastName: String) {
        val key = "$pnr/$firstName/$lastName".uppercase()
        failedAttempts[key] = (failedAttempts[key] ?: 0) + 1
    }

    fun register() {
        LocalServer.route("/avaEncryptedUrl//checkin/faces/attempts/") { request -> attempts(request) }
        LocalServer.route("/facesMiddleWareBaseUrl/v2/faces/") { request ->
            faces(request.method, request.path.substringAfter("/facesMiddleWareBaseUrl/v2/faces/"), request.body)
        }
    }

    @Synchronized
    private fun attempts(request: LocalServer.Request): Response {
        val body = JSONObject(request.body)
        val key = "${request.path.substringAfterLast('/')}/${body.optString("firstName")}/${body.optString("lastName")}".uppercase()
        return Response(200, JSONObject().put("failedattempts", (failedAttempts[key] ?: 0).toString()).toString())
    }

    @Synchronized
    private fun faces(method: String, path: String, body: String): Response = when {
        method == "POST" && path == "associatePnr" -> {
            val request = JSONObject(body)
            val ssoId = request.optString("ssoId")
            val faceId = faceIds.getOrPut(ssoId) { request.optString("faceId").ifEmpty { UUID.randomUUID().toString() } }
            Response(200, JSONObject().put("faceId", faceId).toString())
        }
        method == "POST" && path == "serviceToken" -> {
            val ssoId = JSONObject(body).optString("ssoId")
            if (faceIds[ssoId] == null) Response(404, """{"message":"No faces id for $ssoId"}""")
            else Response(200, JSONObject().put("token", tokens.getOrPut(ssoId) { UUID.randomUUID().toString() }).toString())
        }
        method == "GET" && path.startsWith("profileByUserId/") -> Response(404, """{"message":"No profile"}""")
        else -> Response(404, """{"message":"No route for $path"}""")
    }
}
