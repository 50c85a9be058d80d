// Stand-in for the file service of a country's states ("provincestate/{country code}/{locale}/file.json" on the country
// states URL, which com.lannotix.genericcountrylisting's CountryStateListingAPIService calls), on the local server
// (stubs/localserver; register() adds its route). Not the real service: it keeps each country's states in memory
// (addState) and answers a country's file with its states (Name, ProvinceStateCode, Id), whatever the locale; a country
// with none has no file (404).
package stubs.countrylisting

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CountryStatesServer {

    private val states = LinkedHashMap<String, MutableList<JsonObject>>() // country code (lower case) -> its states

    /** Adds the state [name] (code [code]) to the country [countryCode] ("MY"). */
    @Synchronized
    fun addState(countryCode: String, code: String, name: String) {
        val list = states.getOrPut(countryCode.lowercase()) { mutableListOf() }
        list.add(JsonObject(mapOf("Name" to JsonPrimitive(name), "ProvinceStateCode" to JsonPrimitive(code),
            "Id" to JsonPrimitive("${countryCode.lowercase()}-${list.size + 1}"))))
    }

    fun register() {
        LocalServer.route("/countryStatesUrl/provincestate/") { request ->
            val parts = request.path.removePrefix("/countryStatesUrl/provincestate/").split('/')
            if (request.method == "GET" && parts.size == 3 && parts[2] == "file.json") file(parts[0]) else Response(404, "{}")
        }
    }

    @Synchronized
    private fun file(countryCode: String): Response =
        states[countryCode.lowercase()]?.let { Response(200, JsonArray(it).toString()) } ?: Response(404, "{}")
}
