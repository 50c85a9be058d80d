// Stand-in for the credit account service (ConstantHolder.askBoBaseUrl()) that
// com.lannotix.account.creditAccount.api.CreditAccountAPIService calls, on the local server (stubs/localserver;
// register() adds its route). Not the real service: it keeps each user's credits in memory (addCredit) and answers
// POST "CreditAccount/CreditHistory" ({"id", "accessToken"}) with that user's credits and their total, only when the
// access token is one the sign-in stand-in (stubs/sso) issued to that user (else 401).
package stubs.creditaccount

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
import java.math.BigDecimal

object CreditAccountServer {

    private val credits = HashMap<String, MutableList<JsonObject>>() // sso user id -> credits

    /** Gives the user [userId] a credit ({"createdDate", "PNR", "expiryDate", "amount"}). */
    @Synchronized
    fun addCredit(userId: String, credit: JsonObject) {
        credits.getOrPut(userId) { mutableListOf() }.add(credit)
    }

    fun register() {
        LocalServer.route("/askBoBaseUrl/CreditAccount/CreditHistory") { request -> history(request) }
    }

    @Synchronized
    private fun history(request: LocalServer.Request): Response {
        if (request.method != "POST") return Response(405, """{"Message":"POST only"}""")
        val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
            ?: return Response(400, """{"Message":"No request body"}""")
        val id = body["id"]?.jsonPrimitive?.contentOrNull
        val token = body["accessToken"]?.jsonPrimitive?.contentOrNull
        val user = SsoServer.userOf("Bearer $token")
        if (id == null || user?.get("id") != JsonPrimitive(id)) return Response(401, """{"StatusCode":401,"Message":"Unauthorized"}""")
        val list = credits[id].orEmpty()
        val total = list.mapNotNull { it["amount"]?.jsonPrimitive?.contentOrNull?.toBigDecimalOrNull() }
            .fold(BigDecimal.ZERO, BigDecimal::add)
        return Response(200, JsonObject(mapOf(
            "StatusCode" to JsonPrimitive(200), "Message" to JsonPrimitive("Success"),
            "Data" to JsonObject(mapOf("collections" to JsonArray(list), "totalCredits" to JsonPrimitive(total.toPlainString())))
        )).toString())
    }
}
