// Stand-in for the account menu and profile service ("life", ConstantHolder.getSSOLifeBaseURL()) that
// com.lannotix.sso.menu.remote.menu.MenuApiService and com.lannotix.chat.api.LifeApi call, on the local server
// (stubs/localserver; register() adds its routes). Not the real service: it keeps the account menu's sections in
// memory by language (addMenuSection) and answers "/menu/v2?language=.." with that language's sections; it answers
// "/profile/v4/{ssoId}" with that user's profile as the sign-in stand-in (stubs/sso) holds it (names, email, phone:
// its mobilePhone less the dialing code, which the profile gives apart),
// only to the bearer of that user's token (else 401; an unknown user gets 404), with the social profile
// (nickname, share url, job ...) that putSocialProfile keeps for that user and the BIG points ("bigPoint") that the
// rewards stand-in (stubs/bigrewards) keeps for that member; and answers "/profile/public/v3/{ssoUserId}",
// anyone's public profile, with the social profile put under that user id (404 when there is none); and answers
// "/v2/profile/vouchers" with the gift vouchers that addVoucher keeps for the user the request names (x-aa-userid;
// 401 without one). The own profile's edits are kept: "PUT /profile/v3/{ssoId}" (the multipart form's text fields) and
// "PATCH /profile/{ssoId}/countriesVisited" (a JSON array) change that user's social profile fields, for the bearer of
// that user's token; "profiles/hasNickname/{nickname}" answers with the nickname when a kept profile holds it ({} else).
package stubs.life

import localserver.LocalServer
import localserver.LocalServer.Response
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.bigrewards.BigRewardsServer
import stubs.sso.SsoServer

object LifeServer {

    private val menus = LinkedHashMap<String, MutableList<JsonObject>>() // language (lower case) -> sections
    private val socialProfiles = HashMap<String, JsonObject>() // username (lower case) -> social profile fields
    private val vouchers = HashMap<String, MutableList<JsonObject>>() // sso user id -> gift vouchers

    /** Gives the user [userId] a gift voucher ({"voucherIssuanceKey", "reference", "availableAmount", "status", ...}). */
    @Synchronized
    fun addVoucher(userId: String, voucher: JsonObject) {
        vouchers.getOrPut(userId) { mutableListOf() }.add(voucher)
    }

    /** Adds a section of the account menu ({"id", "title", "config", "subMenus": [{"id", "title", "url"}]}) for [language]. */
    @Synchronized
    fun addMenuSection(language: String, section: JsonObject) {
        menus.getOrPut(language.lowercase()) { mutableListOf() }.add(section)
    }

    /** Sets the social profile fields ("nickname", "url", "socialJobPosition" ...) of the user registered as [username] (own
     * profile) or of the user id [username] (public profile). */
    @Synchronized
    fun putSocialProfile(username: String, fields: JsonObject) {
        socialProfiles[username.lowercase()] = fields
    }

    fun register() {
        LocalServer.route("/menu/v2") { request -> menu(request) }
        LocalServer.route("/profile/v4/") { request -> profile(request) }
        LocalServer.route("/profile/public/v3/") { request -> publicProfile(request) }
        LocalServer.route("/v2/profile/vouchers") { request -> userVouchers(request) }
        LocalServer.route("/profile/v3/") { request -> updateProfile(request, multipartFields(request)) }
        LocalServer.route("/profile/") { request ->
            if (request.path.endsWith("/countriesVisited")) updateProfile(request, mapOf("countriesVisited" to
                Json.parseToJsonElement(request.body)))
            else Response(404, """{"message":"No route for ${request.path}"}""")
        }
        LocalServer.route("/ssoLifeBaseUrl/profiles/hasNickname/") { request -> hasNickname(request) }
    }

    /** Sets [fields] on the social profile of the user whose token the request bears, when the path names that user. */
    @Synchronized
    private fun updateProfile(request: LocalServer.Request, fields: Map<String, JsonElement>): Response {
        val user = SsoServer.userOf(request.authorization) ?: return Response(401, """{"message":"Unauthorized"}""")
        val id = (user["id"] as JsonPrimitive).content
        if (!request.path.contains("/$id")) return Response(403, """{"message":"Not this user's profile"}""")
        val username = (user["username"] as JsonPrimitive).content.lowercase()
        socialProfiles[username] = JsonObject(socialProfiles[username].orEmpty() + fields)
        return Response(200, """{"status":true}""")
    }

    /** The multipart form's text fields ("true"/"false" as booleans, "null" as none); file parts are left out. */
    private fun multipartFields(request: LocalServer.Request): Map<String, JsonElement> =
        request.formParts().orEmpty().filter { it.fileName == null }
            .associate { it.name to (it.text.toBooleanStrictOrNull()?.let { b -> JsonPrimitive(b) } ?: if (it.text == "null") JsonNull else JsonPrimitive(it.text)) }

    @Synchronized
    private fun hasNickname(request: LocalServer.Request): Response {
        val nickname = request.path.substringAfterLast('/')
        val taken = socialProfiles.values.any { (it["nickname"] as? JsonPrimitive)?.content == nickname }
        return Response(200, if (taken) JsonObject(mapOf("nickname" to JsonPrimitive(nickname))).toString() else "{}")
    }

    @Synchronized
    private fun userVouchers(request: LocalServer.Request): Response {
        val id = request.header("x-aa-userid")
            ?: return Response(401, """{"message":"Unauthorized"}""")
        return Response(200, JsonObject(mapOf("vouchers" to JsonArray(vouchers[id].orEmpty()))).toString())
    }

    @Synchronized
    private fun menu(request: LocalServer.Request): Response {
        val language = request.params["language"]?.lowercase()
        return Response(200, JsonArray(menus[language].orEmpty()).toString())
    }

    @Synchronized
    private fun profile(request: LocalServer.Request): Response {
        val id = request.path.removePrefix("/profile/v4/").trim('/')
        val user = SsoServer.userOf(request.authorization) ?: return Response(401, """{"message":"Unauthorized"}""")
        if (user["id"] != JsonPrimitive(id)) return Response(403, """{"message":"Not this user's profile"}""")
        // The profile's phone is the number less its dialing code, as its phone line shows them apart ("+60 123456789").
        val dialingCode = (user["dialingCode"] as? JsonPrimitive)?.content.orEmpty()
        val profile = user.filterKeys { it in PROFILE_FIELDS } + ("ssoUserId" to JsonPrimitive(id)) +
            listOfNotNull((user["mobilePhone"] as? JsonPrimitive)?.content?.let { "mobilePhone" to JsonPrimitive(it.removePrefix(dialingCode)) }) +
            listOfNotNull(user["username"]?.let { "email" to it }) +
            socialProfiles[(user["username"] as? JsonPrimitive)?.content].orEmpty() +
            listOfNotNull(BigRewardsServer.points(id)?.let { "bigPoint" to JsonPrimitive(it) })
        return Response(200, JsonObject(profile).toString())
    }

    @Synchronized
    private fun publicProfile(request: LocalServer.Request): Response {
        val id = request.path.removePrefix("/profile/public/v3/").trim('/')
        val fields = socialProfiles[id.lowercase()] ?: return Response(404, """{"message":"No profile for $id"}""")
        return Response(200, JsonObject(fields + ("ssoUserId" to JsonPrimitive(id))).toString())
    }

    private val PROFILE_FIELDS = setOf("firstName", "lastName", "dialingCode", "dateOfBirth")
}
