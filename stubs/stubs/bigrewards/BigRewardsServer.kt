// Stand-in for the rewards (BIG points) service that com.lannotix.bigrewards.zenlaLinHistory.source.BigRewardsApiService
// calls, on the local server (stubs/localserver; register() adds its routes). Not the real service: it keeps each
// member's points, their cash value, transactions, points on hold and points about to expire in memory (addMember,
// addTransaction, addHold, addExpiring),
// answers the profile request with the points and value (in the asked currency's name) and the transactions request
// with the member's transactions dated within startDate..endDate (yyyyMMddHHmmss), newest first, one page of pageSize
// at a time, beside the points on hold and their total and the points about to expire, soonest first, with the
// soonest's points and day (yyyyMMdd) as the next expiring ones. The
// member is the "userId" of the bearer token that the sign-in stand-in (stubs/sso) issues; a request without one gets 401.
package stubs.bigrewards

import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BigRewardsServer {

    private class Member(val points: Long, val amount: Double) {
        val transactions = mutableListOf<JsonObject>()
        val holds = mutableListOf<JsonObject>()
        val expiring = mutableListOf<JsonObject>()
    }

    private val members = HashMap<String, Member>() // user id -> member

    /** Enrols [userId] with [points] worth [amount]. */
    @Synchronized
    fun addMember(userId: String, points: Long, amount: Double) {
        members[userId] = Member(points, amount)
    }

    /** Adds a transaction of [points] on [date] (yyyyMMddHHmmss) to the member [userId]. */
    @Synchronized
    fun addTransaction(userId: String, date: String, points: Int, description: String) {
        val member = members.getValue(userId)
        member.transactions.add(JsonObject(mapOf(
            "transactionId" to JsonPrimitive("T${member.transactions.size + 1}"), "memberId" to JsonPrimitive(userId),
            "points" to JsonPrimitive(points), "transactionDate" to JsonPrimitive(date), "processingDate" to JsonPrimitive(date),
            "description" to JsonPrimitive(description), "type" to JsonPrimitive(if (points < 0) "REDEEM" else "EARN"),
        )))
    }

    /** Puts [points] of the member [userId] on hold for [merchant] until [expiresAt] (yyyyMMddHHmmss). */
    @Synchronized
    fun addHold(userId: String, points: Long, merchant: String, expiresAt: String) {
        val member = members.getValue(userId)
        member.holds.add(JsonObject(mapOf(
            "holdId" to JsonPrimitive("H${member.holds.size + 1}"), "memberId" to JsonPrimitive(userId),
            "points" to JsonPrimitive(points), "transactionType" to JsonPrimitive("withheld"),
            "merchantInfo" to JsonPrimitive(merchant), "expiresAt" to JsonPrimitive(expiresAt),
        )))
    }

    /** Lets [points] of the member [userId], earned by [description], expire on [expirationDate] (yyyyMMddHHmmss). */
    @Synchronized
    fun addExpiring(userId: String, points: Long, description: String, expirationDate: String) {
        members.getValue(userId).expiring.add(JsonObject(mapOf(
            "memberId" to JsonPrimitive(userId), "points" to JsonPrimitive(points), "transactionType" to JsonPrimitive("EXPIRY"),
            "expirationDate" to JsonPrimitive(expirationDate), "description" to JsonPrimitive(description),
        )))
    }

    /** The points of the member [userId]; null when not a member. */
    @Synchronized
    fun points(userId: String): Long? = members[userId]?.points

    @Synchronized
    fun clear() = members.clear()

    fun register() {
        LocalServer.route("/api/v1/member/") { request -> handle(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val userId = userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val member = members[userId] ?: return Response(404, """{"code":404,"message":"Member not found"}""")
        val query = request.params
        return when (request.method to request.path) {
            "GET" to "/api/v1/member/profile" -> Response(200, JsonObject(mapOf(
                "points" to JsonPrimitive(member.points), "amount" to JsonPrimitive(member.amount),
                "currency" to JsonPrimitive(query["currency"].orEmpty()),
            )).toString())
            "GET" to "/api/v1/member/transactionInfo" -> {
                val start = query["startDate"].orEmpty()
                val end = query["endDate"] ?: "99999999999999"
                val pageSize = query["pageSize"]?.toIntOrNull() ?: 20
                val page = query["page"]?.toIntOrNull() ?: 0
                val soonest = member.expiring.sortedBy { it.getValue("expirationDate").jsonPrimitive.content }
                val found = member.transactions.filter { it.date() in start..end }.sortedByDescending { it.date() }
                Response(200, JsonObject(mapOf(
                    "code" to JsonPrimitive(200),
                    "transactionList" to JsonArray(found.drop(page * pageSize).take(pageSize)),
                    "totalWithHeldPoints" to JsonPrimitive(member.holds.sumOf { it.getValue("points").jsonPrimitive.content.toLong() }),
                    "pointWithHeldList" to JsonArray(member.holds),
                    "pointExpiringList" to JsonArray(soonest),
                    "nextExpiringPoints" to (soonest.firstOrNull()?.get("points") ?: JsonNull),
                    "nextExpiringPointsDate" to (soonest.firstOrNull()?.date("expirationDate")?.take(8)?.let(::JsonPrimitive) ?: JsonNull),
                )).toString())
            }
            else -> Response(404, """{"message":"Not found"}""")
        }
    }

    private fun JsonObject.date(key: String = "transactionDate") = getValue(key).jsonPrimitive.content

    private fun userIdOf(authorization: String?): String? = runCatching {
        val payload = authorization!!.removePrefix("Bearer ").split('.')[1]
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject["userId"]!!.jsonPrimitive.content
    }.getOrNull()
}
