// Stand-in for the in-app feedback services that com.lannotix.inappfeedback.remote's InAppFeedbackStaticAPIService
// and InAppFeedbackService call, on the local server (stubs/localserver; register() adds its routes). Not the real
// services: it keeps the survey configs put there (putConfig: a sheet name and language, the config's JSON), answers
// "<sheet>/<language>/file.json" with that config or 404, and keeps each submitted feedback form (its multipart
// fields, readable through submissions()). As the service, it holds the default sheet "homepage" from its start, in
// every language: its plain questions (in English) until one is put.
package stubs.feedback

import localserver.LocalServer
import localserver.LocalServer.Response

object FeedbackServer {

    private val configs = HashMap<String, String>() // "sheet/language" -> config JSON
    private val submitted = mutableListOf<Map<String, String>>()
    private const val HOMEPAGE = """{"widget":[{"translations":[{"title":"How was your experience?","buttonTitle":"Feedback",
        "submitText":"Submit","closeText":"Close","minScoreText":"Very unhappy","maxScoreText":"Very happy"}]},
        {"detractor":[{"title":"What went wrong?","textAreaTitle":"Tell us more"}]},{"passive":[{"textAreaTitle":"What could be better?"}]},
        {"promoter":[{"textAreaTitle":"What did you like?"}]},{"thankyou":[{"title":"Thank you for your feedback"}]}]}"""

    /** Puts the survey config [json] of sheet [sheet] in language [language]. */
    @Synchronized
    fun putConfig(sheet: String, language: String, json: String) {
        configs["$sheet/$language"] = json
    }

    /** The forms submitted so far, each as its fields. */
    @Synchronized
    fun submissions(): List<Map<String, String>> = submitted.toList()

    fun register() {
        LocalServer.route("/inAppFeedbackStaticBaseUrl/") { request -> if (request.method == "GET") config(request) else Response(404, "{}") }
        LocalServer.route("/contentApiBaseUrl/feedback/v3/submit") { request -> if (request.method == "POST") submit(request) else Response(404, "{}") }
    }

    @Synchronized
    private fun config(request: LocalServer.Request): Response {
        val key = request.path.removePrefix("/inAppFeedbackStaticBaseUrl/").removeSuffix("/file.json")
        val config = configs[key] ?: HOMEPAGE.takeIf { key.substringBefore('/') == "homepage" }
        return config?.let { Response(200, it) } ?: Response(404, """{"message":"No config for $key"}""")
    }

    /** Reads the multipart form's text fields (a file part keeps its file name) and keeps them. */
    @Synchronized
    private fun submit(request: LocalServer.Request): Response {
        val parts = request.formParts() ?: return Response(400, """{"message":"Not a multipart form"}""")
        val fields = LinkedHashMap<String, String>()
        parts.forEach { fields[it.name] = it.fileName ?: it.text }
        submitted.add(fields)
        return Response(200, "{}")
    }
}
