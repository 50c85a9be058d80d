// Stand-in for the mobile-ID service that com.tallenix.mobileid.sdk.services.mobile.api.* calls, on the local server's
// "/mobileid/" routes (stubs/localserver; register() adds them; baseUrl is the SDK's apiConfig.baseUrl). Not the real
// service: it keeps in memory the SDK configuration of the key (the features it may use, whether the terms are asked
// for, the boarding passes' expiry), the terms-and-conditions acceptance status, the document reader's resources, the
// questionnaires with the answers sent, the registered transactions and the sent logs, and answers anything else with
// the service's problem body (type, title, status) and 404. A status it does not know is refused with 400, and so are
// answers to a questionnaire or question that it does not hold. The document reader's licence is issued by no one
// here: its address answers 404. A face-matching engine is not rebuilt: two photos match when they are the same image.
package stubs.mobileid

import java.time.Duration
import java.util.Base64
import localserver.LocalServer
import localserver.LocalServer.Response
import org.json.JSONArray
import org.json.JSONObject

object MobileIdServer {

    const val PREFIX = "/mobileid/"
    private val STATUSES = setOf("UNKNOWN", "ACCEPTED", "REJECTED")
    private val FEATURES = listOf("ReadDocument", "BoardingPass", "BiometricFaceCapture", "BiometricMatch", "SubjectManagement", "Questionnaire")

    /** The acceptance status of the terms and conditions, as the SDK last set it. */
    var acceptanceStatus = "UNKNOWN"

    /** The log bodies sent, by feature name. */
    val logs = mutableListOf<Pair<String, String>>()

    /** The features that the key may use, by the service's names. */
    val permissions = FEATURES.toMutableList()

    /** Whether the SDK asks for the terms to be accepted before a feature. */
    var showTermsAndConditions = true

    /** The days for which a read boarding pass stays valid. */
    var boardingPassExpiryDays = 1

    /** The addresses of the CSCA certificates that a chip read checks the document against. */
    val cscaCertificates = mutableListOf<String>()

    /** The questionnaires served, in the service's form (Id, Questions with Id, Value, QuestionType, Choices, Attributes). */
    val questionnaires = JSONArray()

    /** The answers received: questionnaire id to its question ids and answers. */
    val answers = mutableMapOf<String, Map<String, String>>()

    /** The features whose transactions the SDK registered, in order. */
    val transactions = mutableListOf<String>()

    val baseUrl: String get() = LocalServer.baseUrl("mobileid")

    fun register() = LocalServer.route(PREFIX) { request ->
        synchronized(this) { handle(request.method, request.path.removePrefix(PREFIX), request.body) }
    }

    @Synchronized
    fun clear() {
        acceptanceStatus = "UNKNOWN"
        logs.clear()
        permissions.clear()
        permissions += FEATURES
        showTermsAndConditions = true
        boardingPassExpiryDays = 1
        cscaCertificates.clear()
        while (questionnaires.length() > 0) questionnaires.remove(0)
        answers.clear()
        transactions.clear()
    }

    private fun handle(method: String, path: String, body: String): Response = when {
        path == "v4.0/configurations/sdk" && method == "GET" -> Response(200, configuration().toString())
        path == "v4.0/rgpd/terms_and_conditions/status" && method == "GET" ->
            Response(200, JSONObject().put("status", acceptanceStatus).toString())
        path == "v4.0/rgpd/terms_and_conditions/status" && method == "PUT" -> {
            val status = runCatching { JSONObject(body).getString("status") }.getOrNull()
            if (status in STATUSES) {
                acceptanceStatus = status!!
                Response(200, "")
            } else problem(400, "Bad Request", "Unknown acceptance status")
        }
        path == "v4.0/document-reader/resources" && method == "GET" -> Response(
            200, JSONObject().put("regulaLicense", baseUrl + "v4.0/document-reader/license")
                .put("cscaCertificates", JSONArray(cscaCertificates)).toString()
        )
        path == "v4.0/biometric-engine/match" && method == "POST" -> match(JSONObject(body))
        path == "v4.0/questionnaire" && method == "GET" -> Response(200, questionnaires.toString())
        path == "v4.0/questionnaire/answers" && method == "PUT" -> answer(JSONObject(body).getJSONArray("questionnaires"))
        path == "v4.0/transaction/register" && method == "POST" -> {
            transactions += JSONObject(body).getString("feature")
            Response(200, "")
        }
        path.startsWith("v4.0/logging/") && method == "POST" -> {
            logs += path.removePrefix("v4.0/logging/") to body
            Response(200, "")
        }
        else -> problem(404, "Not Found", "No resource at $path")
    }

    private fun configuration() = JSONObject()
        .put("permissions", JSONArray(permissions))
        .put(
            "settings", JSONObject()
                .put("logPerformance", false)
                .put("showTermsAndConditions", showTermsAndConditions)
                .put("disableErrorCode", false)
                .put(
                    "features", JSONObject()
                        .put("biometricFaceCapture", JSONObject())
                        .put("boardingPass", JSONObject().put("expiryDays", boardingPassExpiryDays))
                )
        )

    private fun match(request: JSONObject): Response {
        val started = System.nanoTime()
        val decoder = Base64.getMimeDecoder()
        val candidate = decoder.decode(request.optString("candidate"))
        val reference = decoder.decode(request.optString("reference"))
        if (candidate.isEmpty() || reference.isEmpty()) return problem(400, "Bad Request", "A photo is missing")
        return Response(
            200, JSONObject().put("type", "SUCCESS")
                .put("matchDuration", Duration.ofNanos(System.nanoTime() - started).toString())
                .put("photosMatched", candidate.contentEquals(reference)).toString()
        )
    }

    private fun answer(sent: JSONArray): Response {
        val received = mutableMapOf<String, Map<String, String>>()
        for (i in 0 until sent.length()) {
            val questionnaire = sent.getJSONObject(i)
            val id = questionnaire.getString("id")
            val held = (0 until questionnaires.length()).map { questionnaires.getJSONObject(it) }.firstOrNull { it.getString("Id") == id }
                ?: return problem(400, "Bad Request", "No questionnaire $id")
            val questions = held.getJSONArray("Questions").let { q -> (0 until q.length()).map { q.getJSONObject(it).getString("Id") } }
            val given = questionnaire.getJSONArray("answers").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            if (given.any { it.getString("questionId") !in questions }) return problem(400, "Bad Request", "No such question in $id")
            received[id] = given.associate { it.getString("questionId") to it.getString("answer") }
        }
        answers += received
        return Response(200, "")
    }

    private fun problem(status: Int, title: String, detail: String) = Response(
        status, JSONObject().put("type", "about:blank").put("title", title).put("status", status).put("detail", detail).toString()
    )
}
