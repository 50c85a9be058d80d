// Stand-in for the content service's user-intent request ("api/mobile-aggregator/cs/v1/content/userintent/data" on the
// content API base), which the home page (com.lannotix.homepage's ContentHomeApiService) and the wallet home
// (com.lannotix.wallet.WalletAPIService, consumer "6") call, on the local server (stubs/localserver; register() adds
// its route). Not the real service: it keeps a page of modules per consumer id (putPage) and the home page's modules
// per locale (addModule) in memory, and answers a request with the first fold of its consumer's page (its trace id
// names the page's version), else of the modules of the request's locale, for the request's consumer, in the currency
// of that locale's country (MYR unless set with addModule).
// Also the recommendations service that the home page's recommendation tabs page through ("v4/recommendations/" on the
// recommendations v4 base URL, com.lannotix.homepage's RecommendationsApiService): it keeps recommendation items per
// focus (addRecommendation) and answers a request with the page (page, pageSize) of the items of the request's focuses,
// of the request's lines of business when it names any.
package stubs.home

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object HomeServer {

    private val modules = LinkedHashMap<String, MutableList<JsonObject>>() // locale (lower case) -> modules, in order
    private val currencies = HashMap<String, String>() // locale -> currency
    private val recommendations = mutableListOf<Pair<String, JsonObject>>() // focus -> item, in order
    private val pages = HashMap<String, Pair<JsonArray, Int>>() // consumer id -> its page's modules and version
    private var versions = 0

    /** Sets the page of the consumer [consumerId] (the wallet is "6") to [modules] (the service's module JSON). */
    @Synchronized
    fun putPage(consumerId: String, modules: JsonArray) {
        pages[consumerId] = modules to ++versions
    }

    /** Adds a module (its "type" and "data", as the service sends it) to the home page of [locale]. */
    @Synchronized
    fun addModule(locale: String, module: JsonObject, currency: String = "MYR") {
        modules.getOrPut(locale.lowercase()) { mutableListOf() }.add(module)
        currencies[locale.lowercase()] = currency
    }

    /** Adds a recommendation [item] (as the service sends it: "title", "lob", "deepLink"...) to the tab of [focus] ("PERSONALIZE"). */
    @Synchronized
    fun addRecommendation(focus: String, item: JsonObject) {
        recommendations.add(focus to item)
    }

    fun register() {
        LocalServer.route("/recommendationsApiV4BaseUrl/v4/recommendations/") { request ->
            if (request.method == "POST") recommendations(request) else Response(404, "{}")
        }
        LocalServer.route("/contentApiBaseUrl/api/mobile-aggregator/cs/v1/content/userintent/data") { request ->
            if (request.method == "POST") homePage(request) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun homePage(request: LocalServer.Request): Response {
        val params = Json.parseToJsonElement(request.body).jsonObject
        val locale = (params["locale"] as? JsonPrimitive)?.contentOrNull?.lowercase()
        val consumer = (params["consumerId"] as? JsonPrimitive)?.contentOrNull
        val page = pages[consumer]
        return Response(200, JsonObject(buildMap {
            put("firstFold", JsonObject(mapOf("modules" to (page?.first ?: JsonArray(modules[locale].orEmpty())))))
            put("currency", JsonPrimitive(currencies[locale] ?: "MYR"))
            put("consumer", JsonPrimitive(consumer))
            page?.let { put("xcstraceId", JsonPrimitive("trace-$consumer-${it.second}")) }
        }).toString())
    }

    @Synchronized
    private fun recommendations(request: LocalServer.Request): Response {
        val params = Json.parseToJsonElement(request.body).jsonObject
        val focuses = (params["focus"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        val lobs = (params["lob"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        val page = params["page"]?.jsonPrimitive?.intOrNull ?: 1
        val pageSize = params["pageSize"]?.jsonPrimitive?.intOrNull ?: 50
        val items = recommendations.filter { (focus, item) ->
            focus in focuses && (lobs.isEmpty() || item["lob"]?.jsonPrimitive?.contentOrNull in lobs)
        }.map { it.second }
        return Response(200, JsonObject(mapOf(
            "data" to JsonArray(items.drop((page - 1) * pageSize).take(pageSize)),
            "page" to JsonPrimitive(page),
            "pageSize" to JsonPrimitive(pageSize),
            "totalRecords" to JsonPrimitive(items.size),
        )).toString())
    }
}
