// Stand-in for the faces service that com.lannotix.faces.FacesApiService calls (the faces middleware) and for the
// check-in service's log of failed faces attempts (CheckInApiService.getFacesAttemptUrl), on the local server
// (stubs/localserver; register() adds the routes). Not the real service: it keeps faces ids, tokens and profiles in
// memory. Associating a booking gives the user a faces id (a new one unless the user holds one); a token (a JWT) is issued
// only for a user with a faces id; a profile is answered only once one was enrolled (enrol: the profile and live photo
// of a user or of a guest whom a user enrolled; 404 before, as for a new traveller), with its faces id and the path of
// its live photo, which the photo route serves. The attempts log counts what addFailedAttempt put there, per booking
// and name.
package stubs.faces

import java.util.Base64
import java.util.UUID
import localserver.LocalServer
import localserver.LocalServer.Response
import org.json.JSONArray
import org.json.JSONObject

object FacesServer {

    private val faceIds = HashMap<String, String>() // sso id -> faces id
    private val tokens = HashMap<String, String>() // sso id -> token
    private val failedAttempts = HashMap<String, Int>() // "PNR/first/last" (upper case) -> count
    private val profiles = LinkedHashMap<String, JSONObject>() // sso id (a guest's own key) -> enrolled profile
    private val creators = HashMap<String, String>() // guest's key -> sso id of the user who enrolled the guest
    private val photos = HashMap<String, String>() // faces id -> live photo (the image's bytes as chars)

    /**
     * Enrols [profile] (FacesProfile's JSON) for [ssoId], with its live [photo]; [creatorSsoId] names the user who
     * enrolled it as a guest. The photo goes out as the body's chars, so its bytes must be ASCII.
     */
    @Synchronized
    fun enrol(ssoId: String, profile: JSONObject, photo: String, creatorSsoId: String? = null) {
        profiles[ssoId] = profile
        photos[faceIds.getOrPut(ssoId) { UUID.randomUUID().toString() }] = photo
        creatorSsoId?.let { creators[ssoId] = it }
    }

    /** A token in the service's JWT form (header, claims, signature): the user's id and an expiry a day on. */
    private fun token(ssoId: String): String {
        val claims = JSONObject().put("sub", ssoId).put("exp", System.currentTimeMillis() / 1000 + 86_400)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"none"}""", claims.toString(), UUID.randomUUID().toString())
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    /** The enrolled profile of [ssoId] as the service answers it: with its faces id and live photo's path. */
    private fun profile(ssoId: String): JSONObject {
        val faceId = faceIds.getValue(ssoId)
        val profile = JSONObject(profiles.getValue(ssoId).toString())
        val biometricInfo = profile.optJSONObject("biometricInfo") ?: JSONObject()
        return profile.put("biometricInfo", biometricInfo.put("faceId", faceId).put("livePhoto", "faces/$faceId/livePhoto"))
    }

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
            else Response(200, JSONObject().put("token", tokens.getOrPut(ssoId) { token(ssoId) }).toString())
        }
        method == "GET" && path.startsWith("profileByUserId/") -> path.substringAfter('/').let { ssoId ->
            if (ssoId in profiles) Response(200, profile(ssoId).toString()) else Response(404, """{"message":"No profile"}""")
        }
        method == "GET" && path.startsWith("profilesByCreatorFaceId/") -> path.substringAfter('/').let { faceId ->
            val guests = creators.filterValues { faceIds[it] == faceId }.keys.map { profile(it) }
            Response(200, JSONArray(guests).toString())
        }
        method == "GET" && path.endsWith("/livePhoto") && photos[path.substringBefore('/')] != null ->
            Response(200, photos.getValue(path.substringBefore('/')), "image/bmp")
        else -> Response(404, """{"message":"No route for $path"}""")
    }
}
