// Stand-in for the saved cards service (ConstantHolder.getCreditCardApiBaseUrl()) and its token service
// (ConstantHolder.getCardJWTTokenBaseUrl()) that com.lannotix.sso.bigclick.BigClickApiService calls, on the local
// server (stubs/localserver; register() adds its routes). Not the real service: it answers POST "v1/auth"
// ({"clientId", "clientSecret"}) with a token that lasts an hour, and POST "api/v3/pan/listing" (that token in the
// "token" header, the user's {"UserId", "AccessToken", ...}) with the cards that addCard keeps for that user, only when
// the access token is one the sign-in stand-in (stubs/sso) issued to that user (else 401); POST
// "api/v3/pan/profile/delete" (the same header and body with the card's "VirtualNo") removes that card from the user's
// cards (404 when the user has no such card).
package stubs.cards

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localserver.LocalServer
import localserver.LocalServer.Response
import stubs.sso.SsoServer
import java.util.Base64
import java.util.UUID

object CardServer {

    private val cards = HashMap<String, MutableList<JsonObject>>() // sso user id -> saved cards
    private val tokens = HashSet<String>() // the service tokens handed out

    /** Saves a card ({"AccountHolder", "CreditCard", "ExpiryDate" (MMyyyy), "CardType", "PreferredCard", "VirtualNo"})
     * for the user [userId]. */
    @Synchronized
    fun addCard(userId: String, card: JsonObject) {
        cards.getOrPut(userId) { mutableListOf() }.add(card)
    }

    fun register() {
        LocalServer.route("/cardJwtTokenBaseUrl/v1/auth") { request -> token(request) }
        LocalServer.route("/creditCardApiBaseUrl/api/v3/pan/listing") { request -> listing(request) }
        LocalServer.route("/creditCardApiBaseUrl/api/v3/pan/profile/delete") { request -> delete(request) }
    }

    @Synchronized
    private fun token(request: LocalServer.Request): Response {
        if (request.method != "POST") return Response(405, """{"status":"error","message":"POST only"}""")
        val exp = System.currentTimeMillis() / 1000 + 3600
        val token = listOf("""{"alg":"none","typ":"JWT"}""", """{"exp":$exp,"jti":"${UUID.randomUUID()}"}""")
            .joinToString(".") { Base64.getEncoder().encodeToString(it.toByteArray()) } + ".stand-in"
        tokens.add(token)
        return Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"), "message" to JsonPrimitive("OK"),
            "token" to JsonPrimitive(token))).toString())
    }

    @Synchronized
    private fun listing(request: LocalServer.Request): Response = caller(request) { id, _ ->
        Response(200, JsonObject(mapOf("SaveCards" to JsonArray(cards[id].orEmpty()))).toString())
    }

    @Synchronized
    private fun delete(request: LocalServer.Request): Response = caller(request) { id, body ->
        val virtualNo = body["VirtualNo"]?.jsonPrimitive?.contentOrNull
        if (virtualNo == null || cards[id]?.removeIf { it["VirtualNo"]?.jsonPrimitive?.contentOrNull == virtualNo } != true)
            Response(404, """{"message":"No such card","status":"error","success":false}""")
        else Response(200, """{"message":"success","status":"ok","success":true}""")
    }

    /** [answer]s the request with the caller's user id and body when its "token" header is an issued token and its
     * body's AccessToken one the sign-in stand-in issued to its UserId. */
    private fun caller(request: LocalServer.Request, answer: (String, JsonObject) -> Response): Response {
        val token = request.header("token")
        if (token !in tokens) return Response(401, """{"message":"Unauthorized"}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
            ?: return Response(400, """{"message":"No request body"}""")
        val id = body["UserId"]?.jsonPrimitive?.contentOrNull
        val user = SsoServer.userOf("Bearer ${body["AccessToken"]?.jsonPrimitive?.contentOrNull}")
        if (id == null || user?.get("id") != JsonPrimitive(id)) return Response(401, """{"message":"Unauthorized"}""")
        return answer(id, body)
    }
}
