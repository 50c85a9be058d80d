// Stand-in for the payment service's BriraZo routes that com.lannotix.payment.client.remote.PaymentApiServiceImpl
// calls, on the local server (stubs/localserver; register() adds its routes). Not the real service: it keeps a BriraZo
// wallet per user in memory (addWallet; the user is the "userId" of a bearer token that the sign-in stand-in issues,
// another token stands for itself), answers the balance requests with that wallet's balance, records a link request (a
// consent id for the token) and an unlink, and issues a UID token. A request whose user has no wallet gets the
// service's "not linked" error (code 4046, HTTP 404).
package stubs.payment

import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PaymentServer {

    private class Wallet(val accountId: String, val amount: String, val currency: String, val tier: String)

    private val wallets = HashMap<String, Wallet>() // user -> linked wallet
    private val consents = HashMap<String, String>() // access token -> consent id of its last link request

    /** Links a wallet holding [amount] in [currency] to [user]: a user id, or the user of an access token. */
    @Synchronized
    fun addWallet(user: String, accountId: String, amount: String, currency: String = "MYR", tier: String = "premium") {
        wallets[owner(user)] = Wallet(accountId, amount, currency, tier)
    }

    @Synchronized
    fun clear() {
        wallets.clear()
        consents.clear()
    }

    fun register() {
        LocalServer.route("/v1/brirazo/") { request -> handle(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val token = request.authorization
            ?: return Response(401, """{"code":"401","message":"Unauthorized"}""")
        val user = owner(token)
        return when (request.method to request.path) {
            "GET" to "/v1/brirazo/balance" -> wallets[user]?.let { Response(200, balance(it).toString()) } ?: notLinked()
            "GET" to "/v1/brirazo/balances" -> wallets[user]?.let {
                Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"), "balances" to JsonArray(listOf(balance(it))))).toString())
            } ?: notLinked()
            "POST" to "/v1/brirazo/swb/link" -> {
                val consentId = "consent-${consents.size + 1}"
                consents[token] = consentId
                Response(200, JsonObject(mapOf(
                    "status" to JsonPrimitive("success"), "masterConsentId" to JsonPrimitive(consentId),
                )).toString())
            }
            "DELETE" to "/v1/brirazo/swb/link" ->
                if (wallets.remove(user) != null) Response(200, """{"status":"success"}""") else notLinked()
            "GET" to "/v1/brirazo/uid" -> wallets[user]?.let {
                Response(200, JsonObject(mapOf("token" to JsonPrimitive("uid-${it.accountId}"))).toString())
            } ?: notLinked()
            else -> Response(404, """{"code":"404","message":"Not found"}""")
        }
    }

    /** The "userId" of a token that the sign-in stand-in issues (a JWT, maybe after "Bearer "); any other token itself. */
    private fun owner(token: String): String = runCatching {
        val payload = token.removePrefix("Bearer ").split('.')[1]
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject["userId"]!!.jsonPrimitive.content
    }.getOrDefault(token)

    private fun notLinked() = Response(404, """{"code":"4046","message":"BriraZo account not linked"}""")

    private fun balance(wallet: Wallet) = JsonObject(mapOf(
        "accountId" to JsonPrimitive(wallet.accountId), "type" to JsonPrimitive("available"),
        "amount" to JsonObject(mapOf("amount" to JsonPrimitive(wallet.amount), "currency" to JsonPrimitive(wallet.currency))),
        "creditDebitIndicator" to JsonPrimitive("credit"), "accountTier" to JsonPrimitive(wallet.tier),
    ))
}
