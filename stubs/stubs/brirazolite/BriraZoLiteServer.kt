// Stand-in for the BriraZo lite wallet service that com.tallevel.litecore.network.apis (AuthenticationApi, GlobalAuthApi,
// BriraZoLiteApi) calls, on the local server (stubs/localserver; register() adds its routes, bare or under the shard's
// "api/v1/"). Not the real service: a one-time code request makes a fresh X25519 key pair and IV for the phone number
// (the service's half of the key exchange: its raw public key is sent back with the IV) and a new 4-digit code for the
// number, the length that the code page takes; no message is sent, so the code is printed and kept in lastOtp. A
// request without a phone number gets 400.
// It keeps wallets by the airline user's uid token (addAccount): the global status call answers a wallet's tier, phone
// number and region (NEW for an unknown uid), a full login of a FULL wallet issues a session token, and the session's
// calls (account state, transactions, DuitNow account, features, client and device details) answer that wallet's data;
// a call without a known session token gets 401. A recovery code answer (auth/security-question) is checked against the
// number's recovery code (addRecoveryCode) with the number's current code token (verifiedOtpToken: the token a verified
// code gives, as the app verifies none) and issues the next token; the third wrong code in a row locks the number.
package stubs.brirazolite

import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.XECPublicKey
import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BriraZoLiteServer {

    private val random = SecureRandom()

    private class Account(val uid: String, val tier: String, val phone: String, val region: String, val amount: String,
                          val currency: String, val duitNowId: String?, val features: Map<String, Boolean>)

    private val accounts = HashMap<String, Account>() // uid token -> wallet
    private val sessions = HashMap<String, Account>() // session token -> wallet

    /** The last one-time code made for each phone number. */
    val lastOtp = HashMap<String, String>()

    private val recoveryCodes = HashMap<String, String>() // phone number -> recovery code
    private val otpTokens = HashMap<String, String>() // phone number -> its current code token
    private val wrongAnswers = HashMap<String, Int>() // phone number -> wrong recovery codes in a row
    private const val LOCK_AFTER = 3
    private const val LOCK_MINUTES = 30.0

    /** Keeps [code] as the recovery code of the wallet on [phone]. */
    @Synchronized
    fun addRecoveryCode(phone: String, code: String) {
        recoveryCodes[phone] = code
        wrongAnswers.remove(phone)
    }

    /** A new token for [phone], as the service gives one for a verified one-time code. */
    @Synchronized
    fun verifiedOtpToken(phone: String): String = "otp-${random.nextInt(1_000_000)}".also { otpTokens[phone] = it }

    /** Keeps a wallet of [tier] (FULL, LITE...) for the airline user whose BriraZo uid token is [uid]. */
    @Synchronized
    fun addAccount(uid: String, tier: String, phone: String, amount: String, currency: String = "MYR", region: String = "MYS",
                   duitNowId: String? = null, features: Map<String, Boolean> = emptyMap()) {
        accounts[uid] = Account(uid, tier, phone, region, amount, currency, duitNowId, features)
    }

    fun register() {
        for (prefix in listOf("", "/api/v1")) {
            LocalServer.route("$prefix/auth/") { request -> handle(request, request.path.removePrefix(prefix)) }
            LocalServer.route("$prefix/external-user/") { request -> handle(request, request.path.removePrefix(prefix)) }
            for (path in listOf("account/", "transactions", "features", "client-info", "device-info"))
                LocalServer.route("$prefix/$path") { request -> session(request, request.path.removePrefix(prefix)) }
        }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request, path: String): Response {
        if (request.method != "POST") return Response(404, """{"errorCode":"NOT_FOUND"}""")
        val body = Json.parseToJsonElement(request.body).jsonObject
        return when (path) {
            "/auth/otp/request" -> otp(body)
            "/auth/security-question" -> recoveryAnswer(body)
            "/external-user/status" -> {
                val uid = body["external_uid"]?.jsonPrimitive?.contentOrNull.orEmpty()
                val account = accounts[uid]
                Response(200, JsonObject(mapOf(
                    "wallet_tier" to JsonPrimitive(account?.tier ?: "NEW"), "external_uid" to JsonPrimitive(uid),
                    "handphone_number" to JsonPrimitive(account?.phone), "region" to JsonPrimitive(account?.region ?: "MYS"),
                )).toString())
            }
            "/auth/login/full" -> {
                val account = accounts[body["external_uid_jwt"]?.jsonPrimitive?.contentOrNull.orEmpty()]?.takeIf { it.tier == "FULL" }
                    ?: return Response(400, """{"errorCode":"USER_NOT_FOUND"}""")
                val token = "sdk-${sessions.size + 1}"
                sessions[token] = account
                Response(200, JsonObject(mapOf(
                    "access_token" to JsonPrimitive(token), "refresh_token" to JsonPrimitive("refresh-$token"),
                    "expiring_at" to JsonPrimitive(java.time.Instant.now().plusSeconds(3600).toString()),
                )).toString())
            }
            else -> Response(404, """{"errorCode":"NOT_FOUND"}""")
        }
    }

    /** The signed-in wallet's calls: the session token follows "Sdk " in the Authorization header. */
    @Synchronized
    private fun session(request: LocalServer.Request, path: String): Response {
        val account = sessions[request.authorization?.removePrefix("Sdk ")]
            ?: return Response(401, """{"errorCode":"UNAUTHORIZED"}""")
        return when (request.method to path) {
            "GET" to "/account/state" -> Response(200, JsonObject(mapOf(
                "account_tier" to JsonPrimitive(account.tier), "fraud_locked" to JsonPrimitive(false),
                "wallet_balance" to JsonObject(mapOf("amount" to JsonPrimitive(account.amount), "currency" to JsonPrimitive(account.currency))),
                "current_max_wallet_limit" to JsonPrimitive(if (account.tier == "FULL") "10000" else "200"),
            )).toString())
            "GET" to "/account/duitnow" -> Response(200, JsonObject(mapOf("account_qr_response" to JsonObject(mapOf(
                "QRCodeResponse" to JsonObject(mapOf("qr_type" to JsonPrimitive("DUITNOW"), "qr_code" to JsonPrimitive("duitnow:${account.duitNowId}"))),
                "AccountResponse" to JsonObject(mapOf("rows" to JsonArray(listOfNotNull(account.duitNowId).map {
                    JsonObject(mapOf("paynet_id" to JsonPrimitive(it)))
                }))),
            )))).toString())
            "GET" to "/transactions" -> Response(200, """{"totalPages":0,"content":[]}""")
            "GET" to "/features" -> Response(200, JsonObject(mapOf("features" to JsonArray(account.features.map { (name, on) ->
                JsonObject(mapOf("feature" to JsonPrimitive(name), "enabled" to JsonPrimitive(on)))
            }))).toString())
            "POST" to "/client-info", "POST" to "/device-info" -> Response(200, "{}")
            else -> Response(404, """{"errorCode":"NOT_FOUND"}""")
        }
    }

    /** Each answer needs the number's current code token and gets the next one; 401 for another token. */
    private fun recoveryAnswer(body: JsonObject): Response {
        val phone = body["phoneNum"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val token = body["otpToken"]?.jsonPrimitive?.contentOrNull
        if (token == null || token != otpTokens[phone]) return Response(401, """{"errorCode":"OTP_INVALID"}""")
        val code = body["credentials"]?.jsonObject?.get("RECOVERY_CODE")?.jsonPrimitive?.contentOrNull
        val wrong = wrongAnswers.getOrDefault(phone, 0)
        val result = when {
            wrong >= LOCK_AFTER -> "FAILED_LOCKOUT"
            code != null && code == recoveryCodes[phone] -> "SUCCEEDED".also { wrongAnswers.remove(phone) }
            else -> (if (wrong + 1 >= LOCK_AFTER) "FAILED_LOCKOUT" else "FAILED").also { wrongAnswers[phone] = wrong + 1 }
        }
        return Response(200, JsonObject(mapOf(
            "credentials" to JsonObject(mapOf("RECOVERY_CODE" to JsonPrimitive(result))),
            "otpToken" to JsonPrimitive(verifiedOtpToken(phone)),
            "maxLockoutDurationMinutes" to if (result == "FAILED_LOCKOUT") JsonPrimitive(LOCK_MINUTES) else JsonNull,
        )).toString())
    }

    private fun otp(body: JsonObject): Response {
        val phoneNumber = body["phoneNumber"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
            ?: return Response(400, """{"errorCode":"INVALID_PHONE_NUMBER"}""")
        val keys = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val code = (random.nextInt(9000) + 1000).toString()
        lastOtp[phoneNumber] = code
        println("BriraZo lite stand-in: one-time code for $phoneNumber is $code")
        return Response(200, JsonObject(mapOf(
            "publicKey" to JsonPrimitive(Base64.getEncoder().encodeToString(raw(keys.public as XECPublicKey))),
            "iv" to JsonPrimitive(Base64.getEncoder().encodeToString(iv)),
        )).toString())
    }

    /** The key's raw 32-byte form (RFC 7748, little-endian u), as the client decodes the service's key. */
    private fun raw(key: XECPublicKey): ByteArray = key.u.toByteArray().reversedArray().copyOf(32)
}
