// Stand-in for the one-time code request of the BriraZo lite wallet service that
// com.tallevel.litecore.network.apis.AuthenticationApi calls, on the local server (stubs/localserver; register() adds
// its route). Not the real service: a request makes a fresh X25519 key pair and IV for the phone number (the service's
// half of the key exchange: its raw public key is sent back with the IV) and a new 6-digit code for the number; no
// message is sent, so the code is printed and kept in lastOtp. A request without a phone number gets 400.
package stubs.brirazolite

import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.XECPublicKey
import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BriraZoLiteServer {

    private val random = SecureRandom()

    /** The last one-time code made for each phone number. */
    val lastOtp = HashMap<String, String>()

    fun register() {
        LocalServer.route("/auth/otp/request") { request -> handle(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        if (request.method != "POST") return Response(404, """{"errorCode":"NOT_FOUND"}""")
        val body = Json.parseToJsonElement(request.body).jsonObject
        val phoneNumber = body["phoneNumber"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
            ?: return Response(400, """{"errorCode":"INVALID_PHONE_NUMBER"}""")
        val keys = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val code = (random.nextInt(900000) + 100000).toString()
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
