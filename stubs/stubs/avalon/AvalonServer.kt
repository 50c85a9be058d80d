// Stand-in for the orders service (Avalon) and the stations list that com.lannotix.avalon.client.remote's
// AvalonApiServiceImpl and StationsApiServiceImpl call, on the local server (stubs/localserver; register() adds its
// routes). Not the real service: it keeps each user's bookings in memory (addOrder), answers the orders request
// ("/?local=..&types=..&fulfilmentTime=..&startDate=..&endDate=..") with that user's bookings of those types and
// dates, split into past and upcoming by their date (a flight's first departure, else the order date; each booking
// is marked with the list asked for, each flight segment past or upcoming by its own departure), and serves a short
// list of airports, and the links of a booking's actions (its itinerary page). The user is the "userId" of the bearer
// token that the sign-in stand-in (stubs/sso) issues; a request without one gets 401. The booking search of the search
// booking page (on the sign-in service's host) and the manage-booking flight search ("um/v2/bookings/validate-and-link"
// on its own host) find any user's booking by its number and a passenger's last name; the manage-booking hotel search
// (the hotel service's anonymous order lookup, "gateway/api/anonymous/user/order") finds any user's hotel booking by its
// number and its customer's last name and email, and answers it with an order key issued here.
// The check-in calls of the orders' check-in (CheckInApiServiceImpl, "/xgplus/v1/api/checkin/"): the SSR key issues an
// unsigned JWT per source, the booking check answers a booking (found as the search finds it) in the check-in
// service's form, and the check-in link answers, to a key issued here, the check-in web's page of the booking.
package stubs.avalon

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import stubs.checkin.CheckInServer
import stubs.settings.SettingsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AvalonServer {

    private val orders = LinkedHashMap<String, MutableList<JsonObject>>() // user id -> bookings, as the service sends them

    private val ssrKeys = HashMap<String, Long>() // check-in SSR key (a JWT) issued -> its expiry, epoch seconds

    private val orderKeys = HashMap<String, String>() // hotel booking id -> the order key issued for it

    /** Airports: code, name, country code, country, city code, city. */
    private val stations = listOf(
        listOf("KUL", "Kuala Lumpur International Airport", "MY", "Malaysia", "KUL", "Kuala Lumpur"),
        listOf("PEN", "Penang International Airport", "MY", "Malaysia", "PEN", "Penang"),
        listOf("BKK", "Don Mueang International Airport", "TH", "Thailand", "BKK", "Bangkok"),
        listOf("SIN", "Changi Airport", "SG", "Singapore", "SIN", "Singapore"),
    )

    /** Adds a booking of [userId], in the service's JSON form. */
    @Synchronized
    fun addOrder(userId: String, order: JsonObject) {
        orders.getOrPut(userId) { mutableListOf() }.add(order)
    }

    @Synchronized
    fun clear() = orders.clear()

    fun register() {
        LocalServer.route("/") { SettingsServer.root(it) } // the host's root is the settings service's too
        LocalServer.route("/cda/v4/Stations/") { stations() }
        LocalServer.route("/bookings/") { request -> if (request.method == "GET") actionLink(request) else Response(404, "{}") }
        LocalServer.route("/at/api/flight/v2/book/search") { request -> if (request.method == "POST") search(request) else Response(404, "{}") }
        LocalServer.route("/um/v2/bookings/validate-and-link") { request -> if (request.method == "POST") search(request) else Response(404, "{}") }
        LocalServer.route("/gateway/api/anonymous/user/order") { request -> if (request.method == "POST") hotelOrder(request) else Response(404, "{}") }
        LocalServer.route("/xgplus/v1/api/checkin/") { request ->
            when (request.path.removePrefix("/xgplus/v1/api/checkin/").takeIf { request.method == "POST" }) {
                "ssr-key/get" -> ssrKey(request)
                "bookings/get" -> checkInBooking(request)
                "get_url" -> checkInLink(request)
                else -> Response(404, "{}")
            }
        }
    }

    /**
     * The booking search, of the search booking page and of the manage-booking search ({"recordLocator", "lastName",
     * ...}; the manage-booking one sends "isLoggedIn": 0, so nothing is linked to the user): the booking whose number is
     * the record locator and whose customer or a passenger has that last name; its "respStatus" is the booking's page
     * (the itinerary's, as its action link), which the page opens. No such booking: 404.
     */
    @Synchronized
    private fun search(request: LocalServer.Request): Response {
        val body = Json.parseToJsonElement(request.body).jsonObject
        val order = booking(body.text("recordLocator"), body.text("lastName")) ?: return Response(404, """{"message":"Booking not found"}""")
        val page = "${LocalServer.url}/itinerary/${order.text("refId")}"
        return Response(200, JsonObject(mapOf("balanceDue" to JsonPrimitive(false), "respStatus" to JsonPrimitive(page),
            "success" to JsonPrimitive(true))).toString())
    }

    /**
     * The hotel service's anonymous order lookup ({"email", "lastName", "orderNumber"}): the hotel booking, of any user,
     * whose number is the order number and whose customer has that last name and email, as the hotel service's order
     * (its id, number, type, status and no items) with its order key (issued on the first lookup, the same after). No such
     * booking: 404.
     */
    @Synchronized
    private fun hotelOrder(request: LocalServer.Request): Response {
        val body = Json.parseToJsonElement(request.body).jsonObject
        val order = orders.values.flatten().firstOrNull { order ->
            val customer = order["customer"] as? JsonObject
            order.text("type") == "hotel" && order.text("refId").equals(body.text("orderNumber"), true) &&
                customer?.text("lastName").equals(body.text("lastName"), true) && customer?.text("email").equals(body.text("email"), true)
        } ?: return Response(404, """{"message":"Order not found"}""")
        val key = orderKeys.getOrPut(order.text("bookingId").orEmpty()) { java.util.UUID.randomUUID().toString() }
        return Response(200, JsonObject(mapOf("orderId" to JsonPrimitive(order.text("bookingId")),
            "orderNumber" to JsonPrimitive(order.text("refId")), "orderType" to JsonPrimitive(order.text("type")),
            "status" to JsonPrimitive(order.text("status")), "orderKey" to JsonPrimitive(key), "orderItems" to JsonArray(emptyList()),
        )).toString())
    }

    /** Any user's booking whose number is [number] and whose customer or a passenger has the last name [lastName]. */
    private fun booking(number: String?, lastName: String?): JsonObject? = orders.values.flatten().firstOrNull { order ->
        order.text("refId").equals(number, true) &&
            (listOfNotNull(order["customer"] as? JsonObject) + journeys(order).flatMap { (it["passengers"] as? JsonArray).orEmpty() }
                .map { it as JsonObject }).any { it.text("lastName").equals(lastName, true) }
    }

    private fun journeys(order: JsonObject): List<JsonObject> =
        ((order["data"] as? JsonObject)?.get("journeys") as? JsonArray).orEmpty().map { it as JsonObject }

    /**
     * The check-in SSR key ({"jwt": the source}): an unsigned JWT for that source that expires in an hour, sent as the
     * service sends it (base64 in pieces, last piece first), and kept for the check-in link.
     */
    @Synchronized
    private fun ssrKey(request: LocalServer.Request): Response {
        val source = Json.parseToJsonElement(request.body).jsonObject.text("jwt").orEmpty()
        val exp = Instant.now().epochSecond + 3600
        val (jwt, entry) = CheckInServer.ssrEntry(source, exp)
        ssrKeys[jwt] = exp
        return Response(200, JsonObject(mapOf("ssr_data" to JsonArray(listOf(entry)))).toString())
    }

    /**
     * The check-in booking check ({"recordLocator", "lastName"}) of a signed-in caller (401 otherwise): the booking in the
     * check-in service's form: per journey its stations, its first departure, whether it has flown or is cancelled, and
     * its passengers on each segment (none checked in); 404 with the service's error code when no booking matches.
     */
    @Synchronized
    private fun checkInBooking(request: LocalServer.Request): Response {
        userIdOf(request.authorization) ?: return Response(401, """{"errorCode":"Unauthorized"}""")
        val body = Json.parseToJsonElement(request.body).jsonObject
        val order = booking(body.text("recordLocator"), body.text("lastName"))
            ?: return Response(404, """{"errorCode":"BookingNotFound"}""")
        val now = LocalDateTime.now().toString()
        val cancelled = order.text("status").equals("Cancelled", true)
        return Response(200, JsonObject(mapOf(
            "bookingId" to JsonPrimitive(order.text("bookingId")), "pnr" to JsonPrimitive(order.text("refId")),
            "currencyCode" to JsonPrimitive(order.text("currency")),
            "journeys" to JsonArray(journeys(order).map { journey ->
                val segments = (journey["segments"] as? JsonArray).orEmpty().map { it as JsonObject }
                val departs = segments.firstOrNull()?.text("departureDate")
                val flown = departs != null && departs < now
                val passengers = JsonArray((journey["passengers"] as? JsonArray).orEmpty().indices.map {
                    JsonObject(mapOf("id" to JsonPrimitive("$it"), "checkinStatus" to JsonPrimitive("NotCheckedIn"),
                        "hasBlockedSSR" to JsonPrimitive(false)))
                })
                JsonObject(mapOf(
                    "departureAirportCode" to JsonPrimitive(segments.firstOrNull()?.text("origin")),
                    "arrivalAirportCode" to JsonPrimitive(segments.lastOrNull()?.text("destination")),
                    "type" to JsonPrimitive(journey.text("journeyType")), "actualDepartureTime" to JsonPrimitive(departs),
                    "journeyCheckinStatus" to JsonObject(mapOf("flightFlown" to JsonPrimitive(flown),
                        "isCanceled" to JsonPrimitive(cancelled), "status" to JsonPrimitive(!flown && !cancelled),
                        "upcoming" to JsonPrimitive(!flown))),
                    "segments" to JsonArray(segments.map { JsonObject(mapOf("passengers" to passengers)) }),
                ))
            }),
        )).toString())
    }

    /**
     * The check-in link ({"pnr", "lastname", "journeyIndex", "languageCode", "languageCountry", "ssrKey", "onlyKYC"}): to
     * an SSR key issued here and not expired (401 otherwise), for a booking that matches and has that journey (404
     * otherwise), the check-in web's guest page of the booking and journey in that language, or its confirmation page
     * when only the KYC step is asked, on this server.
     */
    @Synchronized
    private fun checkInLink(request: LocalServer.Request): Response {
        val body = Json.parseToJsonElement(request.body).jsonObject
        val exp = ssrKeys[body.text("ssrKey")?.removePrefix("Bearer ")]
        if (exp == null || exp <= Instant.now().epochSecond) return Response(401, """{"message":"Unknown or expired SSR key"}""")
        val order = booking(body.text("pnr"), body.text("lastname")) ?: return Response(404, """{"message":"Booking not found"}""")
        val journey = body.text("journeyIndex")?.toIntOrNull() ?: 0
        if (journey !in journeys(order).indices) return Response(404, """{"message":"No journey $journey"}""")
        val page = if (body.text("onlyKYC") == "true") "confirmation" else "guest"
        val language = listOfNotNull(body.text("languageCode"), body.text("languageCountry")).joinToString("-")
        val url = "${LocalServer.url}/check-in/$page/${order.text("refId")}?journey=$journey&lang=$language"
        return Response(200, JsonObject(mapOf("url" to JsonPrimitive(url))).toString())
    }

    /**
     * An action's link ("/bookings/<booking id>/actions/<action type>", the link a booking's action carries; the client
     * sends its token only to the service's own host name, which here has a port, so the link alone names the
     * booking): the itinerary's web page for "view_itinerary".
     */
    @Synchronized
    private fun actionLink(request: LocalServer.Request): Response {
        val parts = request.path.removePrefix("/bookings/").split('/')
        val order = orders.values.flatten().firstOrNull { it.text("bookingId") == parts[0] }
        if (order == null || parts.getOrNull(1) != "actions" || parts.getOrNull(2) != "view_itinerary") {
            return Response(404, """{"message":"No such action"}""")
        }
        val itinerary = "${LocalServer.url}/itinerary/${order.text("refId") ?: parts[0]}"
        return Response(200, JsonObject(mapOf("link" to JsonObject(mapOf("Itinerary" to JsonPrimitive(itinerary))))).toString())
    }

    @Synchronized
    internal fun orders(request: LocalServer.Request): Response {
        val userId = userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val query = (request.query ?: "").split('&').filter { it.contains('=') }
            .map { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val types = query.filter { it.first == "types" }.map { it.second }.toSet()
        val param = query.toMap()
        val today = LocalDate.now().toString()
        val found = orders[userId].orEmpty().filter { order ->
            val date = dateOf(order) ?: today
            (types.isEmpty() || order.text("type") in types) &&
                when (param["fulfilmentTime"]) {
                    "past" -> date < today
                    "active", "upcoming" -> date >= today
                    else -> true
                } &&
                (param["startDate"]?.let { date >= it } ?: true) &&
                (param["endDate"]?.let { date <= it } ?: true)
        }.sortedBy { dateOf(it) }.map { marked(it, today, param["fulfilmentTime"]) }
        val limited = param["pastOrdersUpTo1YearFilterLimit"]?.toIntOrNull()?.let { found.take(it) } ?: found
        return Response(200, JsonObject(mapOf(
            "page" to JsonPrimitive(1), "limit" to JsonPrimitive(limited.size),
            "total" to JsonPrimitive(found.size), "data" to JsonArray(limited),
        )).toString())
    }

    private fun stations(): Response = Response(200, JsonArray(stations.map { (code, name, countryCode, country, cityCode, city) ->
        JsonObject(mapOf(
            "StationCode" to JsonPrimitive(code), "StationName" to JsonPrimitive(name), "AirportName" to JsonPrimitive(name),
            "CountryCode" to JsonPrimitive(countryCode), "CountryName" to JsonPrimitive(country), "StationType" to JsonPrimitive("A"),
            "CityCode" to JsonPrimitive(cityCode), "CityName" to JsonPrimitive(city),
        ))
    }).toString())

    /**
     * A booking as the service sends it: the booking says which list it is in (the one asked for, else "past" or
     * "upcoming" by its date), and a flight's segments each say whether they are "past" or "upcoming".
     */
    private fun marked(booking: JsonObject, today: String, asked: String?): JsonObject {
        val time = asked?.takeIf { it in setOf("past", "active", "upcoming") } ?: if ((dateOf(booking) ?: today) < today) "past" else "upcoming"
        val order = JsonObject(booking + ("fulfilmentTime" to JsonPrimitive(time)))
        val data = order["data"] as? JsonObject ?: return order
        val journeys = data["journeys"] as? JsonArray ?: return order
        return JsonObject(order + ("data" to JsonObject(data + ("journeys" to JsonArray(journeys.map { journey ->
            val segments = (journey as JsonObject)["segments"] as? JsonArray ?: JsonArray(emptyList())
            JsonObject(journey + ("segments" to JsonArray(segments.map { segment ->
                val past = ((segment as JsonObject).text("departureDate")?.take(10) ?: today) < today
                JsonObject(segment + ("fulfilmentTime" to JsonPrimitive(if (past) "past" else "upcoming")))
            })))
        })))))
    }

    /** yyyy-MM-dd of a flight's first departure, else of the order date. */
    private fun dateOf(order: JsonObject): String? {
        val data = order["data"] as? JsonObject ?: return null
        val segment = ((data["journeys"] as? JsonArray)?.firstOrNull() as? JsonObject)
            ?.let { (it["segments"] as? JsonArray)?.firstOrNull() as? JsonObject }
        return (segment?.text("departureDate") ?: data.text("orderDate"))?.take(10)
    }

    private operator fun <T> List<T>.component6(): T = this[5]

    /** The "userId" of an unsigned JWT, with or without "Bearer ". */
    private fun userIdOf(authorization: String?): String? = runCatching {
        val payload = authorization!!.removePrefix("Bearer ").split('.')[1]
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject.text("userId")
    }.getOrNull()

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
