// Stand-in for the unlimited passes service that com.lannotix.teltezo's TelteZoAPIService calls (the TelteZo base URL),
// on the local server (stubs/localserver; register() adds its route). Not the real service: it keeps each user's pass
// purchases in memory (addPurchase, by the SSO username), the passes on sale (addPass) and the lines of business that
// passes cover (addWidget), and answers a signed-in caller's "user_pass_purchases" request with that user's purchases,
// the widgets and the passes on sale (cheapest first), the caller being the SSO stand-in's user of the request's access
// token. An order ("orders") of a pass on sale is answered with an order id and its payment page's address: the stand-in
// takes no payment, so a pass is the user's only once addPurchase puts it there. It keeps
// the name a user gives the passes ("set_user_data", read back by "get_user_data"; until then the account's name) and hands out an offer's promo codes
// (addOfferCodes) one by one to a purchase ("flight_redemption"), the last one handed being its "latest_redemption_code".
package stubs.teltezo

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import stubs.sso.SsoServer

object TelteZoServer {

    private val purchases = LinkedHashMap<String, MutableList<JsonObject>>() // username (lower case) -> pass purchases
    private val passes = mutableListOf<JsonObject>() // passes on sale
    private val widgets = mutableListOf<JsonObject>() // lines of business, with the pass ids they serve
    private val userData = HashMap<String, JsonObject>() // username -> the name given to the passes
    private val offerCodes = HashMap<Int, ArrayDeque<String>>() // offer id -> codes not yet handed out
    private val assigned = HashMap<Pair<Int, Int>, MutableList<String>>() // (offer id, purchase id) -> codes handed out
    private var orders = 0 // orders taken

    /** Adds a pass purchase (id, pass_id, pass_title, status... as the service sends it) to the user [username]. */
    @Synchronized
    fun addPurchase(username: String, purchase: JsonObject) {
        purchases.getOrPut(username.lowercase()) { mutableListOf() }.add(purchase)
    }

    /** Puts a pass (id, name, priceCents, priceCurrency... as the service sends it) on sale. */
    @Synchronized
    fun addPass(pass: JsonObject) { passes.add(pass) }

    /** Adds a line of business widget (product_name, is_native, title, passes_id...). */
    @Synchronized
    fun addWidget(widget: JsonObject) { widgets.add(widget) }

    /** Adds promo [codes] to the pool of the offer [offerId]. */
    @Synchronized
    fun addOfferCodes(offerId: Int, vararg codes: String) {
        offerCodes.getOrPut(offerId) { ArrayDeque() }.addAll(codes)
    }

    fun register() {
        LocalServer.route("/telteZoUrl/v2/api/") { request -> handle(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val user = SsoServer.userOf(request.authorization) ?: return Response(401, """{"error":"Unauthorized"}""")
        val username = (user["username"] as? JsonPrimitive)?.content.orEmpty().lowercase()
        val query = request.params
        val path = request.path
        return when {
            request.method == "GET" && path.endsWith("/user_pass_purchases") -> Response(200, JsonObject(mapOf(
                "pass_purchases" to JsonArray(purchases[username].orEmpty()),
                "widgets" to JsonArray(widgets),
                "purchaseable_passes" to JsonArray(passes.sortedBy { it["priceCents"]?.jsonPrimitive?.intOrNull ?: Int.MAX_VALUE }),
            )).toString())
            request.method == "POST" && path.endsWith("/orders") -> {
                val passId = Json.parseToJsonElement(request.body).jsonObject["pass_purchase"]?.jsonObject?.get("pass_id")
                    ?.jsonPrimitive?.content
                passes.firstOrNull { it["id"]?.jsonPrimitive?.content == passId }
                    ?: return Response(422, """{"error":"No pass $passId on sale"}""")
                val orderId = (++orders).toString()
                Response(200, JsonObject(mapOf(
                    "redirectUri" to JsonPrimitive("${LocalServer.url}/telteZoUrl/payment?orderId=$orderId"),
                    "orderId" to JsonPrimitive(orderId),
                )).toString())
            }
            request.method == "GET" && path.endsWith("/promo_store_users/get_user_data") ->
                Response(200, (userData[username] ?: JsonObject(mapOf("first_name" to (user["firstName"] ?: JsonNull),
                    "last_name" to (user["lastName"] ?: JsonNull), "has_name_changed" to JsonPrimitive(false)))).toString())
            request.method == "POST" && path.endsWith("/promo_store_users/set_user_data") -> {
                val given = Json.parseToJsonElement(request.body).jsonObject["user"]?.jsonObject
                    ?: return Response(422, """{"error":"user missing"}""")
                userData[username] = JsonObject(given + ("has_name_changed" to JsonPrimitive(true)))
                Response(200, userData.getValue(username).toString())
            }
            request.method == "POST" && path.endsWith("/offer_redemptions/flight_redemption") -> {
                val redemption = Json.parseToJsonElement(request.body).jsonObject["offer_redemption"]?.jsonObject
                    ?: return Response(422, """{"error":"offer_redemption missing"}""")
                val offerId = redemption.getValue("offer_id").jsonPrimitive.int
                val purchaseId = redemption.getValue("pass_purchase_id").jsonPrimitive.int
                val code = offerCodes[offerId]?.removeFirstOrNull() ?: return Response(409, """{"error":"No codes left"}""")
                assigned.getOrPut(offerId to purchaseId) { mutableListOf() }.add(code)
                Response(200, redemptionCode(offerId, purchaseId, code).toString())
            }
            request.method == "GET" && path.endsWith("/latest_redemption_code") -> {
                val offerId = query["offer_id"]?.toIntOrNull() ?: 0
                val purchaseId = query["pass_purchase_id"]?.toIntOrNull() ?: 0
                val code = assigned[offerId to purchaseId]?.lastOrNull()
                Response(200, JsonObject(mapOf(
                    "redemption_code" to (code?.let { redemptionCode(offerId, purchaseId, it) } ?: JsonNull),
                    "can_get_new_code" to JsonPrimitive(offerCodes[offerId].orEmpty().isNotEmpty()),
                )).toString())
            }
            else -> Response(404, """{"error":"No route for $path"}""")
        }
    }

    private fun redemptionCode(offerId: Int, purchaseId: Int, code: String) = JsonObject(mapOf(
        "code" to JsonPrimitive(code), "offer_id" to JsonPrimitive(offerId), "pass_purchase_id" to JsonPrimitive(purchaseId),
        "status" to JsonPrimitive("assigned"),
    ))
}
