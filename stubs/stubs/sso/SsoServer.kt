// Stand-in for the sign-in service (SSO) that com.lannotix.sso.client.remote.SsoApiServiceImpl calls through the
// paths of com.lannotix.sso.client.remote.Urls ("/at/api/sso/v2/...") on the local server (stubs/localserver; register()
// adds its routes). Not the real service: it keeps its accounts (and their passkeys, put by addPasskey) in
// memory, registers users, logs them in with email and password or with a one-time code, hands out unsigned JWTs
// ("userId", "exp") with refresh tokens (unsigned JWTs too, "jti", "exp"), and refuses wrong input with the error codes of com.lannotix.sso.models.SsoErrors (an unknown refresh token
// with RefreshTokenNotFound, on which the client logs the user out; a refresh token stays good until logout, as the client
// keeps the one it logged in with; expireNextAccessToken makes the next access token one already expired, and endNextSession
// ends the next login's session at once, as a logout on another device does, so its refresh token is refused). An account deleted (DELETE users/{id}) goes at
// once, the answer's deleteScheduledAt being that time. It keeps each account's shipping addresses (users/{id}/shippingAddresses:
// listed, and added under an id it gives) and saved travellers (users/{id}/favouriteMembers: listed, added under an id
// it gives, and edited by id; addFavouriteMember puts one) and passport (users/{id}/passport: the travel document that
// addPassport puts, {} without one).
// No code is sent anywhere: the last code generated for an email or phone number is printed and kept in lastOtp.
// An email or phone number gets at most three codes in fifteen minutes: a further request is refused (429,
// OTP_COOLDOWN_LIMIT_REACHED) with the secondsLeft until the oldest of them leaves the window; a code verified clears the count.
// It also stands in for the configuration service (GET /config/v2/configurations/{ids, comma separated}): it answers the
// configurations put by configure (none until then), by id.
package stubs.sso

import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object SsoServer {

    private class Account(val id: String, var password: String, val fields: MutableMap<String, JsonElement>)

    private val accounts = LinkedHashMap<String, Account>() // by username (email), lower case
    private val refreshTokens = HashMap<String, String>() // refresh token -> user id
    private val loginTokens = HashMap<String, String>() // mobile login verification token -> phone
    private val otpAttempts = HashMap<String, Int>()
    private val otpsSent = HashMap<String, MutableList<Long>>() // email or phone -> when its codes in the window were sent
    private val configurations = HashMap<String, JsonObject>() // configuration id -> its values

    private val passkeys = HashMap<String, MutableList<JsonObject>>() // user id -> registered passkeys
    private val addresses = HashMap<String, MutableList<JsonObject>>() // user id -> shipping addresses
    private val members = HashMap<String, MutableList<JsonObject>>() // user id -> saved travellers (favourite members)
    private val passports = HashMap<String, JsonObject>() // user id -> travel document

    /** How many access tokens the refresh route has handed out. */
    @Volatile var refreshes = 0
        private set
    private var expireNext = false
    private var endNext = false

    /** The next access token handed out has already expired, as a stored one has once its hour is over. */
    @Synchronized
    fun expireNextAccessToken() { expireNext = true }

    /** The next session handed out is ended at once, as a logout on another device ends it: its refresh token is refused. */
    @Synchronized
    fun endNextSession() { endNext = true }

    /** The last code generated, by email or by "+dialing code" + phone number. */
    val lastOtp = HashMap<String, String>()

    /** Adds the service's routes to the local server. */
    fun register() {
        LocalServer.route(PREFIX) { request ->
            synchronized(this) {
                handle(request.method, request.path.removePrefix(PREFIX),
                    request.headers.entries.associate { it.key.lowercase() to it.value.first() }, request.body)
            }
        }
        LocalServer.route(CONFIG_PREFIX) { request ->
            synchronized(this) {
                val ids = request.path.removePrefix(CONFIG_PREFIX).split(',')
                if (request.method == "GET") ok(JsonObject(configurations.filterKeys { it in ids }).toString())
                else error(405, "INVALID_VALUE", "No such endpoint: ${request.method} ${request.path}")
            }
        }
    }

    /** Puts the configuration [id] ("sms-service-provider": {"isEnabledForPublic": true}, ...) that the service answers. */
    @Synchronized
    fun configure(id: String, values: JsonObject) {
        configurations[id] = values
    }

    /** One request: [path] is what follows "/at/api/sso/v2/", [headers] have lower-case names. */
    fun handle(method: String, path: String, headers: Map<String, String>, body: String): Response {
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        val parts = path.trim('/').split('/')
        return when {
            method == "GET" && path == "clients/by-origin" -> ok("""{"id":"$CLIENT_ID","apiKey":"$API_KEY"}""")
            method == "POST" && path == "users" -> signUp(json)
            method == "GET" && parts[0] == "usernames" && parts.size == 2 ->
                if (accounts.containsKey(parts[1].lowercase())) ok("{}") else error(404, "USER_NOT_REGISTERED")
            method == "POST" && parts[0] == "clients" && parts.getOrNull(2) == "token" && parts.size == 3 -> login(json)
            method == "POST" && parts[0] == "clients" && path.endsWith("/token/refresh") -> refresh(json)
            method == "POST" && path == "otp" -> generateOtp(json)
            method == "POST" && path == "otp/verify" -> verifyOtp(json)
            method == "POST" && path == "mobileotp" -> mobileLogin(json)
            method == "POST" && path == "mobileotp/verify" -> verifyMobileLogin(headers["x-aa-login-token"], json)
            method == "POST" && path == "password/forgot" ->
                if (accounts.containsKey(json.text("email")?.lowercase())) Response(204, "") else error(404, "USER_NOT_REGISTERED")
            method == "POST" && path == "logout" -> logout(headers)
            method == "GET" && path == "authenticators" -> userIdOf(headers["authorization"])
                ?.let { ok(JsonArray(passkeys[it].orEmpty()).toString()) } ?: error(401, "UNAUTHORIZED")
            parts[0] == "users" && parts.size == 2 -> user(method, parts[1], headers, json)
            parts[0] == "users" && parts.getOrNull(2) == "shippingAddresses" && parts.size == 3 ->
                shippingAddresses(method, parts[1], headers, json)
            parts[0] == "users" && parts.getOrNull(2) == "favouriteMembers" && parts.size in 3..4 ->
                favouriteMembers(method, parts[1], parts.getOrNull(3), headers, json)
            method == "GET" && parts[0] == "users" && parts.getOrNull(2) == "passport" && parts.size == 3 ->
                if (userIdOf(headers["authorization"]) != parts[1]) error(401, "UNAUTHORIZED")
                else ok((passports[parts[1]] ?: JsonObject(emptyMap())).toString())
            method == "POST" && parts[0] == "users" && parts.getOrNull(2) == "verification-required" && parts.size == 3 ->
                verificationRequired(parts[1], headers, json)
            else -> error(404, "INVALID_VALUE", "No such endpoint: $method $path")
        }
    }

    /** A passkey (fields of com.lannotix.sso.models.RegisteredPasskey) registered on a device for user [userId]. */
    @Synchronized
    fun addPasskey(userId: String, passkey: JsonObject) {
        passkeys.getOrPut(userId) { ArrayList() }.add(passkey)
    }

    /** The fields of the account registered under [username]; null when there is none. */
    @Synchronized
    fun fieldsOf(username: String): Map<String, JsonElement>? = accounts[username.lowercase()]?.fields?.toMap()

    /** The fields of the account whose valid access token [authorization] holds, with its "id"; null without one. */
    @Synchronized
    fun userOf(authorization: String?): Map<String, JsonElement>? {
        val id = userIdOf(authorization) ?: return null
        return accounts.values.firstOrNull { it.id == id }?.let { it.fields + ("id" to JsonPrimitive(id)) }
    }

    /** The shipping addresses of the account registered under [username]. */
    @Synchronized
    fun shippingAddressesOf(username: String): List<JsonObject> =
        accounts[username.lowercase()]?.let { addresses[it.id]?.toList() }.orEmpty()

    /** A user's shipping addresses: GET lists them, POST adds one under a new shippingAddressId, answered as addressId. */
    private fun shippingAddresses(method: String, id: String, headers: Map<String, String>, json: JsonObject): Response {
        if (userIdOf(headers["authorization"]) != id) return error(401, "UNAUTHORIZED")
        val list = addresses.getOrPut(id) { ArrayList() }
        return when (method) {
            "GET" -> ok(JsonArray(list).toString())
            "POST" -> {
                val addressId = UUID.randomUUID().toString()
                list.add(JsonObject(json + ("shippingAddressId" to JsonPrimitive(addressId))))
                Response(201, """{"addressId":"$addressId"}""")
            }
            else -> error(405, "INVALID_VALUE", "No such endpoint: $method users/$id/shippingAddresses")
        }
    }

    /** Puts a saved traveller (fields of com.lannotix.sso.models.FavouriteMember, with its "id") on the account [username]. */
    @Synchronized
    fun addFavouriteMember(username: String, member: JsonObject) {
        members.getOrPut(accounts.getValue(username.lowercase()).id) { ArrayList() }.add(member)
    }

    /** Puts the travel document (fields of com.lannotix.sso.models.SolleBexResponse) of the account [username]. */
    @Synchronized
    fun addPassport(username: String, passport: JsonObject) {
        passports[accounts.getValue(username.lowercase()).id] = passport
    }

    /** The saved travellers of the account registered under [username]. */
    @Synchronized
    fun favouriteMembersOf(username: String): List<JsonObject> =
        accounts[username.lowercase()]?.let { members[it.id]?.toList() }.orEmpty()

    /** A user's saved travellers: GET lists them, POST adds one under a new id, PATCH on [memberId] replaces its fields. */
    private fun favouriteMembers(method: String, id: String, memberId: String?, headers: Map<String, String>, json: JsonObject): Response {
        if (userIdOf(headers["authorization"]) != id) return error(401, "UNAUTHORIZED")
        val list = members.getOrPut(id) { ArrayList() }
        return when {
            method == "GET" && memberId == null -> ok(JsonObject(mapOf("favoriteMembers" to JsonArray(list))).toString())
            method == "POST" && memberId == null -> {
                val newId = UUID.randomUUID().toString()
                list.add(JsonObject(json + ("id" to JsonPrimitive(newId))))
                Response(201, """{"id":"$newId"}""")
            }
            method == "PATCH" && memberId != null -> {
                val index = list.indexOfFirst { it.text("id") == memberId }
                if (index < 0) return error(404, "INVALID_VALUE", "No such member: $memberId")
                list[index] = JsonObject(json + ("id" to JsonPrimitive(memberId)))
                ok("""{"memberId":"$memberId"}""")
            }
            else -> error(405, "INVALID_VALUE", "No such endpoint: $method users/$id/favouriteMembers")
        }
    }

    private fun signUp(json: JsonObject): Response {
        val username = json.text("username")?.lowercase()
        val password = json.text("password")
        if (username == null || !EMAIL.matches(username)) return error(400, "INVALID_USERNAME")
        if (password == null || password.length < 8) return error(400, "INVALID_VALUE", "Password too short")
        if (accounts.containsKey(username)) return error(409, "INVALID_USERNAME", "Username already registered")
        val id = UUID.randomUUID().toString()
        val fields = json.filterKeys { it != "password" }.toMutableMap()
        fields["username"] = JsonPrimitive(username)
        fields["status"] = JsonPrimitive("ACTIVE")
        accounts[username] = Account(id, password, fields)
        return Response(201, """{"id":"$id"}""")
    }

    private fun login(json: JsonObject): Response {
        val account = accounts[json.text("username")?.lowercase()]
        if (account == null || account.password != json.text("password")) return error(401, "INVALID_CREDENTIALS")
        return tokens(account)
    }

    private fun refresh(json: JsonObject): Response {
        val userId = refreshTokens[json.text("refreshToken")] ?: return error(401, "RefreshTokenNotFound")
        refreshes++
        return tokens(accounts.values.first { it.id == userId })
    }

    private fun generateOtp(json: JsonObject): Response {
        val key = json.text("email")?.lowercase()?.takeIf { it.isNotEmpty() } ?: phone(json)
            ?: return error(400, "INVALID_VALUE")
        return issueOtp(key, """{"createdAt":"${System.currentTimeMillis()}"}""")
    }

    private fun verifyOtp(json: JsonObject): Response {
        val key = json.text("email")?.lowercase()?.takeIf { it.isNotEmpty() } ?: phone(json) ?: ""
        return checkOtp(key, json.text("otp")) ?: Response(204, "")
    }

    private fun mobileLogin(json: JsonObject): Response {
        val phone = json.text("mobilePhone") ?: return error(400, "INVALID_MOBILE_PHONE")
        if (accounts.values.none { phoneOf(it) == phone }) return error(404, "UNREGISTERED_MOBILE_NUMBER")
        val token = UUID.randomUUID().toString()
        loginTokens[token] = phone
        return issueOtp(phone, """{"createdAt":"${System.currentTimeMillis()}","verificationToken":"$token"}""")
    }

    private fun verifyMobileLogin(token: String?, json: JsonObject): Response {
        val phone = loginTokens[token] ?: return error(401, "UNAUTHORIZED")
        checkOtp(phone, json.text("otp"))?.let { return it }
        loginTokens.remove(token)
        return tokens(accounts.values.first { phoneOf(it) == phone })
    }

    private fun logout(headers: Map<String, String>): Response {
        val userId = userIdOf(headers["authorization"]) ?: return error(401, "UNAUTHORIZED")
        refreshTokens.values.removeAll { it == userId }
        return Response(204, "")
    }

    private fun user(method: String, id: String, headers: Map<String, String>, json: JsonObject): Response {
        if (userIdOf(headers["authorization"]) != id) return error(401, "UNAUTHORIZED")
        val account = accounts.values.firstOrNull { it.id == id } ?: return error(404, "USER_NOT_REGISTERED")
        when (method) {
            "PATCH" -> account.fields.putAll(json.filterKeys { it != "username" && it != "password" && it != "id" })
            "DELETE" -> {
                accounts.values.remove(account)
                return Response(202, """{"deleteScheduledAt":"${System.currentTimeMillis()}"}""")
            }
        }
        return ok(JsonObject(account.fields + ("id" to JsonPrimitive(id))).toString())
    }

    /** A phone number needs verifying (with a code) when it isn't the account's own. */
    private fun verificationRequired(id: String, headers: Map<String, String>, json: JsonObject): Response {
        if (userIdOf(headers["authorization"]) != id) return error(401, "UNAUTHORIZED")
        val account = accounts.values.firstOrNull { it.id == id } ?: return error(404, "USER_NOT_REGISTERED")
        return ok("""{"isPhoneVerificationRequired":${phone(json) != phoneOf(account)}}""")
    }

    private fun issueOtp(key: String, body: String): Response {
        val now = System.currentTimeMillis()
        val sent = otpsSent.getOrPut(key) { ArrayList() }.apply { removeAll { it <= now - OTP_WINDOW_MS } }
        if (sent.size >= MAX_OTPS_IN_WINDOW) {
            val secondsLeft = (sent.first() + OTP_WINDOW_MS - now + 999) / 1000
            return Response(429, JsonObject(mapOf("code" to JsonPrimitive("OTP_COOLDOWN_LIMIT_REACHED"),
                "message" to JsonPrimitive("Too many codes requested"), "secondsLeft" to JsonPrimitive(secondsLeft))).toString())
        }
        sent.add(now)
        val code = (100000 + RANDOM.nextInt(900000)).toString()
        lastOtp[key] = code
        otpAttempts[key] = 0
        println("SSO stand-in: one-time code for $key is $code")
        return ok(body)
    }

    /** Null when [otp] is the code last issued for [key]; a code is used once and allows three wrong tries. */
    private fun checkOtp(key: String, otp: String?): Response? {
        val expected = lastOtp[key] ?: return error(400, "OTP_EXPIRED")
        if (otp == expected) {
            lastOtp.remove(key)
            otpsSent.remove(key)
            return null
        }
        val attempts = (otpAttempts[key] ?: 0) + 1
        otpAttempts[key] = attempts
        if (attempts >= MAX_OTP_ATTEMPTS) {
            lastOtp.remove(key)
            return error(429, "OTP_MAX_ATTEMPT_REACHED")
        }
        return error(400, "OTP_VERIFICATION_FAIL")
    }

    private fun tokens(account: Account): Response {
        val now = System.currentTimeMillis() / 1000
        // The client reads both tokens' "exp" claims, so the refresh token is an unsigned JWT too.
        val refreshToken = jwt("""{"jti":"${UUID.randomUUID()}","exp":${now + REFRESH_SECONDS}}""")
        if (endNext) endNext = false else refreshTokens[refreshToken] = account.id
        val accessToken = jwt("""{"userId":"${account.id}","exp":${if (expireNext) now - 60 else now + TOKEN_SECONDS}}""")
        expireNext = false
        return ok(JsonObject(mapOf(
            "accessToken" to JsonPrimitive(accessToken), "refreshToken" to JsonPrimitive(refreshToken),
            "userId" to JsonPrimitive(account.id), "firstName" to (account.fields["firstName"] ?: JsonNull),
            "lastName" to (account.fields["lastName"] ?: JsonNull))).toString())
    }

    private fun jwt(payload: String): String = listOf("""{"alg":"none","typ":"JWT"}""", payload).joinToString(".") {
        Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
    } + ".stand-in"

    private fun userIdOf(authorization: String?): String? {
        val payload = authorization?.removePrefix("Bearer ")?.split('.')?.getOrNull(1) ?: return null
        val claims = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject }
            .getOrNull() ?: return null
        val exp = claims["exp"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0
        return claims.text("userId")?.takeIf { exp * 1000 > System.currentTimeMillis() }
    }

    private fun phone(json: JsonObject): String? =
        json.text("phoneNumber")?.takeIf { it.isNotEmpty() }?.let { "+" + json.text("dialingCode").orEmpty().trimStart('+') + it }

    /** The account's phone in the login's form ("+" dialing code and number); its mobilePhone is held as the app sends
     *  it, dialing code and number without "+" ("60123456789"). */
    private fun phoneOf(account: Account): String? = phone(JsonObject(account.fields))
        ?: account.fields["mobilePhone"]?.jsonPrimitive?.contentOrNull?.let { "+" + it.trimStart('+') }

    private fun JsonObject.text(key: String): String? =
        (this[key] as? JsonPrimitive)?.contentOrNull

    private fun ok(body: String) = Response(200, body)

    private fun error(status: Int, code: String, message: String = code) =
        Response(status, JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message))).toString())

    const val PREFIX = "/at/api/sso/v2/"
    const val CLIENT_ID = "lannotix-app"
    const val API_KEY = "local-sso-api-key"
    private const val TOKEN_SECONDS = 3600L
    private const val REFRESH_SECONDS = 30L * 24 * 3600
    private const val MAX_OTP_ATTEMPTS = 3
    private const val MAX_OTPS_IN_WINDOW = 3
    private const val OTP_WINDOW_MS = 15 * 60 * 1000L
    const val CONFIG_PREFIX = "/config/v2/configurations/"
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val RANDOM = java.security.SecureRandom()
}
