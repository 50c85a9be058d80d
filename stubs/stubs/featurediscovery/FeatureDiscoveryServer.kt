// Stand-in for the content stack that com.lannotix.featurediscovery's FeatureDiscoveryService queries
// ("stacks/<api key>" on the feature discovery base URL, a GraphQL query in a JSON body), on the local server
// (stubs/localserver; register() adds its route). Not the real service: it keeps feature discovery entries ("nrs") by
// uid and locale in memory (addEntry) and answers a query for one entry (`nrs (uid: "...", ..., locale: "...")`) with
// that entry of the asked locale, or of any locale when the query allows a fallback locale or names none (the onboarding
// stories' `nrs_v3 (uid: "...")`, the V3 page's `all_nrs_v3 (where: {uid: "..."} fallback_locale: true, ...)`, whose
// entry holds the page's `items`), under the query's field name; no entry gives null data.
package stubs.featurediscovery

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object FeatureDiscoveryServer {

    private val entries = LinkedHashMap<Pair<String, String>, JsonObject>() // (uid, locale) -> entry

    /** Adds the entry [uid] in [locale], in the stack's form (title, description, banner fields, group). */
    @Synchronized
    fun addEntry(uid: String, locale: String, entry: JsonObject) {
        entries[uid to locale.lowercase()] = entry
    }

    fun register() {
        LocalServer.route("/featureDiscoveryBaseUrl/stacks/") { request ->
            if (request.method == "POST") query(request) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun query(request: LocalServer.Request): Response {
        val query = (Json.parseToJsonElement(request.body).jsonObject["query"] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val (field, arguments) = Regex("""((?:all_)?nrs(?:_v3)?)\s*\(([^)]*)\)""").find(query)?.destructured
            ?: return Response(400, """{"errors":[{"message":"Only nrs queries are served"}]}""")
        fun argument(name: String) = Regex("""$name\s*:\s*"?([^",\s]*)"?""").find(arguments)?.groupValues?.get(1)
        val uid = argument("uid").orEmpty()
        val locale = argument("locale")?.lowercase().orEmpty()
        val entry = entries[uid to locale]
            ?: entries.entries.firstOrNull { it.key.first == uid && (argument("fallback_locale") == "true" || argument("locale") == null) }?.value
        return Response(200, JsonObject(mapOf("data" to JsonObject(mapOf(field to (entry ?: JsonNull))))).toString())
    }
}
