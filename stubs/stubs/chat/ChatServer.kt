// Stand-in for the chat service that com.lannotix.chat.client.remote.ChatApiServiceImpl and LifeApiServiceImpl call (the paths of
// ChatApiService, "/mobile/api/...", and the user search "/users/nicknames"), on the local server (stubs/localserver; register() adds its routes). Not the real
// service: it keeps group channels (name, members, messages) in memory (addChannel, addMessage, or the app's own sent
// messages), answers the chat home's conversation list with the user's channels, latest message first (the row opens
// the channel through the app's deep link "exampleapp://life/community/<channel url>"), counts the user's unread
// messages, serves a channel, its messages and a sent text message, and finds users by the start of their nickname
// (addUser, or a channel's members). Communities (customType "community") are listed to every user (order "community",
// or customTypes "community" without memberStateFilter "joined"), are public, and the user joins one (the join call
// adds the user to its members). The user is the "userId" of the bearer token
// that the sign-in stand-in (stubs/sso) issues; a request without one gets 401. The realtime socket is not served.
// Chat settings (ClsLifeApiService, "api/v1/chat/settings..." on the CLS base URL): the listing holds the themes,
// wallpapers, font sizes and font families (no font files) added (addTheme, addWallpaper, addFontSize, addFontFamily);
// each user's profile keeps the theme, wallpaper, font size and family chosen (PUT .../profile/theme,
// .../profile/chat-setting), the first of each until one is chosen; a
// channel's wallpaper ("/api/v1/chat/settings/channel/{channel url}") is the one put for it, else the user's own. The mute
// options offer the durations added (addMuteDuration); a user mutes a channel for one of them (PUT .../manage?action=mute).
// Games (com.lannotix.chat.games.GamesApiService, "games" on the life base URL): the games added (addGame), each
// with its English title and description; a game's access ("game/access/{id}") gives a signed-in user the game's page.
// The games hub (the "v2/games/..." widgets): featured and most played list every game (the app shows the first few), the
// categories list each category with its games, and "/v2/games/category/{id}" (on the host's root) the games of one.
// Stickers ("/v1/chat/stickers" on the life host): the packs added (addSticker); a file message sent keeps its
// "messageUrl", or an uploaded "file" part a url of its own (files).
// A channel's members ("members") are listed with their roles ("operator" for those running it, addChannel's operators).
// Group chats: a group channel created (POST "group_channels", the multipart "groupChannelDto" part) holds its creator and
// the users named, and its creator and "operatorIds" run it; the contacts lookup ("profile/contacts/v5" on the life base
// URL) answers which of the phone numbers sent belong to users added with a phone (addUser), with their ids and nicknames.
package stubs.chat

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

object ChatServer {

    private class Message(val id: String, val sender: String, val text: String, val type: String, val createdAt: Long, val url: String? = null)
    private class Channel(val url: String, val name: String, val customType: String, val members: MutableList<String>) {
        val messages = mutableListOf<Message>()
        val operators = HashSet<String>() // members who run the channel
        val read = HashMap<String, Int>() // member -> messages read
    }

    private val channels = LinkedHashMap<String, Channel>()
    private val themes = LinkedHashMap<String, String>() // id -> title
    private val wallpapers = LinkedHashMap<String, String>() // id -> url
    private val fontSizes = LinkedHashMap<String, Pair<String, Int>>() // id -> name, text size
    private val fontFamilies = LinkedHashMap<String, String>() // id -> name
    private class Game(val title: String, val description: String, val page: String, val category: String, val language: String)
    private val games = LinkedHashMap<String, Game>() // id -> the game as added
    private val stickerPacks = LinkedHashMap<String, Pair<String, MutableMap<String, String>>>() // pack id -> name, sticker id -> url
    private val channelWallpapers = HashMap<String, String>() // channel url -> wallpaper id
    private val profiles = HashMap<String, MutableMap<String, String>>() // user -> "theme"/"chatWallpaper"/"fontSize"/"fontFamily" -> id
    private val nicknames = HashMap<String, String>()
    private val phones = HashMap<String, String>() // phone -> user id
    private val muteDurations = LinkedHashMap<String, String>() // id -> text
    private val mutes = HashMap<String, String>() // "channel url|user" -> duration id muted for
    private var next = 1L

    /** Adds a channel named [name] with these members (user ids and their nicknames), [operators] among them running it. */
    @Synchronized
    fun addChannel(url: String, name: String, members: Map<String, String>, customType: String = "conversation", operators: Set<String> = emptySet()) {
        nicknames.putAll(members)
        channels[url] = Channel(url, name, customType, members.keys.toMutableList()).also { it.operators += operators }
    }

    /** A user of the chat service, whom others find by nickname (and by [phone] among their contacts). */
    @Synchronized
    fun addUser(id: String, nickname: String, phone: String? = null) {
        nicknames[id] = nickname
        phone?.let { phones[it] = id }
    }

    /** The channels named [name] (their urls). */
    @Synchronized
    fun channelsNamed(name: String): List<String> = channels.values.filter { it.name == name }.map { it.url }

    /** [sender] says [text] in the channel [url]. */
    @Synchronized
    fun addMessage(url: String, sender: String, text: String) {
        val channel = channels.getValue(url)
        channel.messages.add(Message("${next++}", sender, text, "MESG", System.currentTimeMillis()))
        channel.read[sender] = channel.messages.size
    }

    /** The members of the channel [url] (user ids), joined ones included. */
    @Synchronized
    fun members(url: String): List<String> = channels[url]?.members.orEmpty().toList()

    /** A sticker of the pack [packId] (named [packName]) that the stickers list offers. */
    @Synchronized
    fun addSticker(packId: String, packName: String, stickerId: String, url: String) {
        stickerPacks.getOrPut(packId) { packName to LinkedHashMap() }.second[stickerId] = url
    }

    /** The urls of the files (stickers, images) sent in the channel [url], oldest first. */
    @Synchronized
    fun files(url: String): List<String> = channels[url]?.messages.orEmpty().mapNotNull { it.url }

    /** The texts said in the channel [url], oldest first. */
    @Synchronized
    fun texts(url: String): List<String> = channels[url]?.messages.orEmpty().map { it.text }

    /** A chat theme of the settings listing. */
    @Synchronized
    fun addTheme(id: String, title: String) { themes[id] = title }

    /** A chat wallpaper of the settings listing. */
    @Synchronized
    fun addWallpaper(id: String, url: String) { wallpapers[id] = url }

    /** A chat font size of the settings listing. */
    @Synchronized
    fun addFontSize(id: String, name: String, value: Int) { fontSizes[id] = name to value }

    /** A chat font family of the settings listing. */
    @Synchronized
    fun addFontFamily(id: String, name: String) { fontFamilies[id] = name }

    /** A duration the mute options offer. */
    @Synchronized
    fun addMuteDuration(id: String, text: String) { muteDurations[id] = text }

    /** The duration id [user] muted the channel [url] for; null when not muted. */
    @Synchronized
    fun mutedFor(url: String, user: String): String? = mutes["$url|$user"]

    /** A game of the games list, with its [title] and [description] in [language] (English unless given), in the hub's [category];
     * it is played on its [page]. */
    @Synchronized
    fun addGame(id: String, title: String, description: String, page: String = "https://games.example/$id/", category: String = "Arcade",
                language: String = "en-gb") {
        games[id] = Game(title, description, page, category, language)
    }

    /** The id of the theme, wallpaper, font size or family ([kind] "theme", "chatWallpaper", "fontSize", "fontFamily") that [user] chose. */
    @Synchronized
    fun chosen(user: String, kind: String): String? = profiles[user]?.get(kind)

    /** The id of the wallpaper put for the channel [url], if one is. */
    @Synchronized
    fun channelWallpaper(url: String): String? = channelWallpapers[url]

    @Synchronized
    fun clear() {
        channels.clear()
        nicknames.clear(); phones.clear()
        themes.clear(); wallpapers.clear(); fontSizes.clear(); fontFamilies.clear(); profiles.clear(); games.clear(); channelWallpapers.clear()
        muteDurations.clear(); mutes.clear(); stickerPacks.clear()
    }

    fun register() {
        LocalServer.route("/mobile/api/") { request -> handle(request) }
        LocalServer.route("/users/nicknames") { request -> users(request) }
        LocalServer.route("/clsBaseUrl/api/v1/chat/settings") { request -> settings(request) }
        LocalServer.route("/api/v1/chat/settings/channel/") { request -> channelSettings(request) }
        LocalServer.route("/ssoLifeBaseUrl/games") { request -> gameList(request) }
        LocalServer.route("/ssoLifeBaseUrl/game/access/") { request -> gameAccess(request) }
        LocalServer.route("/ssoLifeBaseUrl/v2/games/") { request -> gamesHub(request) }
        LocalServer.route("/v2/games/category/") { request -> gamesHub(request) }
        LocalServer.route("/v1/chat/stickers") { _ -> stickers() }
        LocalServer.route("/ssoLifeBaseUrl/profile/contacts") { request -> contacts(request) }
        LocalServer.route("/api/v1/chat/settings/muteNotificationsDurationOptions") { _ -> muteOptions() }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val user = userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val parts = request.path.removePrefix("/mobile/api/").trim('/').split('/')
        val channel = if (parts.getOrNull(1) == "group_channels") channels[parts.getOrNull(2)] else null
        return when {
            request.path.endsWith("/main/getConversationList") -> conversations(user)
            request.path.endsWith("/users/getUnReadChannelsCount") ->
                Response(200, """{"unreadCount":${mine(user).sumOf { unread(it, user) }}}""")
            parts.size == 2 && parts[1] == "group_channels" && request.method == "POST" -> create(user, request.body)
            parts.size == 2 && parts[1] == "group_channels" -> channelList(user, request.params)
            parts.getOrNull(1) == "group_channels" && (channel == null || (user !in channel.members && channel.customType != "community")) ->
                Response(404, """{"message":"Channel not found"}""")
            parts.size == 3 && request.method == "GET" -> Response(200, channelJson(channel!!, user).toString())
            parts.size == 4 && parts[3] == "join" && request.method == "PUT" -> {
                if (user !in channel!!.members) channel.members.add(user)
                Response(200, channelJson(channel, user).toString())
            }
            parts.size == 4 && parts[3] == "members" && request.method == "GET" ->
                Response(200, JsonObject(mapOf("members" to JsonArray(channel!!.members.map { member(it, channel) }), "next" to JsonPrimitive(""))).toString())
            parts.size == 4 && parts[3] == "messages" && request.method == "GET" ->
                Response(200, JsonObject(mapOf("messages" to JsonArray(channel!!.messages.map { messageJson(channel, it) }))).toString())
            parts.size == 4 && parts[3] == "messages" && request.method == "POST" -> send(channel!!, user, request.body)
            parts.size == 4 && parts[3] == "manage" && request.method == "PUT" -> {
                val query = request.params
                if (query["action"] == "mute" && query["mutedUntil"] in muteDurations) mutes["${channel!!.url}|$user"] = query.getValue("mutedUntil")
                else if (query["action"] == "unmute") mutes.remove("${channel!!.url}|$user")
                Response(200, channelJson(channel!!, user).toString())
            }
            parts.size == 5 && parts[4] == "mark_as_read" -> {
                channel!!.read[user] = channel.messages.size
                Response(200, "{}")
            }
            else -> Response(404, """{"message":"Not found"}""")
        }
    }

    /** The settings listing, and the user's profile settings (read, or a choice put). */
    @Synchronized
    private fun settings(request: LocalServer.Request): Response {
        val user = userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val path = request.path.removePrefix("/clsBaseUrl/api/v1/chat/settings").trim('/')
        val profile = profiles.getOrPut(user) { HashMap() }
        if (request.method == "PUT" && path.startsWith("profile/")) {
            val body = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
                ?: return Response(400, """{"message":"body missing"}""")
            for (kind in listOf("theme", "chatWallpaper", "fontSize", "fontFamily")) {
                val id = (body[kind] as? JsonObject)?.text("id") ?: continue
                profile[kind] = id
            }
        }
        return when {
            path.isEmpty() && request.method == "GET" -> Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"),
                "message" to JsonPrimitive(""), "data" to JsonObject(mapOf(
                    "themes" to JsonArray(themes.keys.map { themeJson(it) }),
                    "customChannelWallpapers" to JsonArray(wallpapers.keys.map { wallpaperJson(it) }),
                    "fontSizes" to JsonArray(fontSizes.keys.map { fontSizeJson(it) }),
                    "fontFamilies" to JsonArray(fontFamilies.keys.map { fontFamilyJson(it) }),
                )))).toString())
            path.startsWith("profile") -> {
                val data = HashMap<String, kotlinx.serialization.json.JsonElement>()
                (profile["theme"] ?: themes.keys.firstOrNull())?.let { data["theme"] = themeJson(it) }
                (profile["chatWallpaper"] ?: wallpapers.keys.firstOrNull())?.let { data["chatWallpaper"] = wallpaperJson(it) }
                (profile["fontSize"] ?: fontSizes.keys.firstOrNull())?.let { data["fontSize"] = fontSizeJson(it) }
                (profile["fontFamily"] ?: fontFamilies.keys.firstOrNull())?.let { data["fontFamily"] = fontFamilyJson(it) }
                Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"), "message" to JsonPrimitive(""),
                    "data" to JsonObject(data))).toString())
            }
            else -> Response(404, """{"message":"Not found"}""")
        }
    }

    /** The mute options: the durations added. */
    @Synchronized
    private fun muteOptions() = Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"), "data" to JsonObject(mapOf(
        "muteChannelDuration" to JsonObject(mapOf("data" to JsonArray(muteDurations.map { (id, text) ->
            JsonObject(mapOf("id" to JsonPrimitive(id), "text" to JsonPrimitive(text), "name" to JsonPrimitive(text))) }))))))).toString())

    /** A channel's wallpaper: read (the one put for it, else the user's, else the first), put or taken off. */
    @Synchronized
    private fun channelSettings(request: LocalServer.Request): Response {
        val user = userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val url = request.path.removePrefix("/api/v1/chat/settings/channel/").trim('/')
        if (channels[url]?.members?.contains(user) != true) return Response(404, """{"message":"Channel not found"}""")
        when (request.method) {
            "PUT" -> channelWallpapers[url] = runCatching { Json.parseToJsonElement(request.body).jsonObject.text("id") }.getOrNull()
                ?.takeIf { it in wallpapers } ?: return Response(400, """{"message":"unknown wallpaper"}""")
            "DELETE" -> channelWallpapers.remove(url)
        }
        val id = channelWallpapers[url] ?: profiles[user]?.get("chatWallpaper") ?: wallpapers.keys.firstOrNull()
            ?: return Response(404, """{"message":"No wallpaper"}""")
        return Response(200, JsonObject(mapOf("status" to JsonPrimitive("success"), "message" to JsonPrimitive(""),
            "data" to wallpaperJson(id))).toString())
    }

    /** The games list: every game added, in the service's capitalised keys. */
    @Synchronized
    private fun gameList(request: LocalServer.Request): Response {
        userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        return Response(200, JsonArray(games.keys.map { gameJson(it) }).toString())
    }

    private fun gameJson(id: String): JsonObject {
        val game = games.getValue(id)
        val category = game.category
        return JsonObject(mapOf(
            "ID" to JsonPrimitive(id), "CoverImage" to JsonPrimitive(""), "Files" to JsonPrimitive(""), "Asset" to JsonPrimitive(""),
            "Orientation" to JsonPrimitive(1), "Languages" to JsonArray(listOf(JsonObject(mapOf("Code" to JsonPrimitive(game.language),
                "Title" to JsonPrimitive(game.title), "Description" to JsonPrimitive(game.description))))),
            "CategoryId" to JsonPrimitive(category.lowercase()), "Category" to JsonObject(mapOf("id" to JsonPrimitive(category.lowercase()),
                "title" to JsonPrimitive(category), "icon" to JsonPrimitive(""))),
        ))
    }

    /** The games hub's widgets (featured, most played, the categories) and one category's games, for a signed-in user. */
    @Synchronized
    private fun gamesHub(request: LocalServer.Request): Response {
        userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val path = request.path.substringAfter("/v2/games/").trim('/')
        val categories = games.keys.groupBy { games.getValue(it).category }
        fun widget(title: String, list: List<JsonObject>) = JsonObject(mapOf("widgets" to JsonArray(listOf(JsonObject(mapOf(
            "widget_type" to JsonPrimitive(path), "title" to JsonPrimitive(title), "description" to JsonPrimitive(""),
            "assetUrl" to JsonPrimitive(""), "list" to JsonArray(list)))))))
        return when {
            path == "featured" -> Response(200, widget("Featured", games.keys.map { gameJson(it) }).toString())
            path == "most-played" -> Response(200, widget("Most played", games.keys.map { gameJson(it) }).toString())
            path == "category" -> Response(200, widget("Categories", categories.map { (name, ids) -> JsonObject(mapOf(
                "id" to JsonPrimitive(name.lowercase()), "icon" to JsonPrimitive(""), "title" to JsonPrimitive(name),
                "list" to JsonArray(ids.map { gameJson(it) }))) }).toString())
            path.startsWith("category/") -> Response(200, JsonArray(categories.entries
                .firstOrNull { it.key.lowercase() == path.removePrefix("category/") }?.value.orEmpty().map { gameJson(it) }).toString())
            else -> Response(404, """{"message":"No route for ${request.path}"}""")
        }
    }

    /** A game's access: the game's page, for a signed-in user. */
    @Synchronized
    private fun gameAccess(request: LocalServer.Request): Response {
        userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val id = request.path.removePrefix("/ssoLifeBaseUrl/game/access/").trim('/')
        val page = games[id]?.page ?: return Response(404, """{"message":"No game $id"}""")
        return Response(200, JsonObject(mapOf("gid" to JsonPrimitive(id), "url" to JsonPrimitive(page))).toString())
    }

    /** The sticker packs added, each with its first sticker as its hero. */
    @Synchronized
    private fun stickers() = Response(200, JsonArray(stickerPacks.map { (id, pack) -> JsonObject(mapOf(
        "packageId" to JsonPrimitive(id), "packageName" to JsonPrimitive(pack.first),
        "heroSticker" to JsonPrimitive(pack.second.values.firstOrNull()),
        "stickers" to JsonArray(pack.second.map { (stickerId, url) -> JsonObject(mapOf(
            "url" to JsonPrimitive(url), "stickerId" to JsonPrimitive(stickerId), "type" to JsonPrimitive("sticker"))) }),
    )) }).toString())

    private fun themeJson(id: String) = JsonObject(mapOf("id" to JsonPrimitive(id), "title" to JsonPrimitive(themes[id]),
        "iconUrl" to JsonPrimitive(""), "type" to JsonPrimitive("default")))

    private fun wallpaperJson(id: String) = JsonObject(mapOf("id" to JsonPrimitive(id), "url" to JsonPrimitive(wallpapers[id]),
        "thumbnail" to JsonPrimitive(wallpapers[id])))

    private fun fontSizeJson(id: String) = JsonObject(mapOf("id" to JsonPrimitive(id),
        "name" to JsonPrimitive(fontSizes[id]?.first), "value" to JsonPrimitive(fontSizes[id]?.second)))

    private fun fontFamilyJson(id: String) = JsonObject(mapOf("id" to JsonPrimitive(id), "name" to JsonPrimitive(fontFamilies[id])))

    /** The users whose nickname starts with the query's "nicknameStartWith", ignoring case. */
    @Synchronized
    private fun users(request: LocalServer.Request): Response {
        userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val prefix = request.params["nicknameStartWith"] ?: ""
        val found = nicknames.filter { prefix.isNotEmpty() && it.value.startsWith(prefix, true) }.map { (id, nickname) ->
            JsonObject(mapOf("userId" to JsonPrimitive(id), "nickname" to JsonPrimitive(nickname)))
        }
        return Response(200, JsonObject(mapOf("users" to JsonArray(found), "next" to JsonPrimitive(""))).toString())
    }

    /** The group channel list: with order "community", or customTypes "community" not filtered to joined ones, every community (joined or not); else the user's channels of the customTypes asked. */
    private fun channelList(user: String, params: Map<String, String>): Response {
        val types = params["customTypes"].orEmpty().split(',').filter { it.isNotEmpty() }
        val everyCommunity = params["order"] == "community" || (types == listOf("community") && params["memberStateFilter"] != "joined")
        val found = if (everyCommunity) channels.values.filter { it.customType == "community" }
            else mine(user).filter { types.isEmpty() || it.customType in types }
        return Response(200, JsonObject(mapOf("channels" to JsonArray(found.map { channelJson(it, user) }), "next" to JsonPrimitive(""))).toString())
    }

    private fun mine(user: String) = channels.values.filter { user in it.members }

    private fun unread(channel: Channel, user: String) = channel.messages.size - (channel.read[user] ?: 0)

    private fun conversations(user: String): Response {
        val rows = mine(user).sortedByDescending { it.messages.lastOrNull()?.createdAt ?: 0 }.map { channel ->
            val last = channel.messages.lastOrNull()
            JsonObject(mapOf(
                "id" to JsonPrimitive(channel.url), "avatarUrl" to JsonPrimitive(""),
                "headerText" to JsonObject(mapOf("text" to JsonPrimitive(channel.name))),
                "subText" to JsonObject(mapOf("text" to JsonPrimitive(last?.text ?: ""))),
                "rightText" to JsonPrimitive("${last?.createdAt ?: ""}"),
                "showUnreadIndicator" to JsonPrimitive(unread(channel, user) > 0),
                "messagesUnReadCount" to JsonPrimitive(unread(channel, user)),
                "redirection" to JsonPrimitive("exampleapp://life/community/${channel.url}"),
            ))
        }
        return Response(200, JsonObject(mapOf("data" to JsonArray(rows), "next" to JsonPrimitive(""))).toString())
    }

    /** A new group channel of the "groupChannelDto" part's name and customType: its creator and the "operatorIds" and "userIds" are members. */
    private fun create(user: String, body: String): Response {
        val part = body.substringAfter("groupChannelDto", "").substringAfter("\r\n\r\n", "").substringBefore("\r\n--")
        val dto = runCatching { Json.parseToJsonElement(part).jsonObject }.getOrNull()
            ?: return Response(400, """{"message":"groupChannelDto missing"}""")
        val ids = listOf("operatorIds", "userIds").flatMap { key -> (dto[key] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull } }
        val channel = Channel("group-${next++}", dto.text("name") ?: "", dto.text("customType") ?: "groupConversation",
            (listOf(user) + ids).distinct().toMutableList())
        channel.operators += listOf(user) + (dto["operatorIds"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        channels[channel.url] = channel
        return Response(200, channelJson(channel, user).toString())
    }

    /** The contacts sent ({"contacts":[{"name","phone"}]}) that are users: each with the user's id and nickname. */
    @Synchronized
    private fun contacts(request: LocalServer.Request): Response {
        userIdOf(request.authorization)
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val sent = runCatching { Json.parseToJsonElement(request.body).jsonObject["contacts"] as JsonArray }.getOrNull()
            ?: return Response(400, """{"message":"contacts missing"}""")
        val found = sent.mapNotNull { it as? JsonObject }.mapNotNull { contact ->
            val id = phones[contact.text("phone")] ?: return@mapNotNull null
            JsonObject(mapOf("id" to JsonPrimitive(id), "ssoUserId" to JsonPrimitive(id), "nickname" to JsonPrimitive(nicknames[id]),
                "name" to JsonPrimitive(contact.text("name")), "phone" to JsonPrimitive(contact.text("phone"))))
        }
        return Response(200, JsonObject(mapOf("contacts" to JsonArray(found))).toString())
    }

    /** A sent message: the multipart body's "messageDto" part holds {"message", "messageType", ...}. */
    private fun send(channel: Channel, user: String, body: String): Response {
        val part = body.substringAfter("messageDto", "").substringAfter("\r\n\r\n", "").substringBefore("\r\n--")
        val dto = runCatching { Json.parseToJsonElement(part).jsonObject }.getOrNull()
            ?: return Response(400, """{"message":"messageDto missing"}""")
        // An uploaded "file" part is kept under a url of its own, named after the part's filename.
        val upload = Regex("name=\"?file\"?;[^\r]*?filename=\"?([^\"\r\n;]+)").find(body)?.groupValues?.get(1)
        val id = "${next++}"
        val message = Message(id, user, dto.text("message") ?: "", dto.text("messageType") ?: "MESG", System.currentTimeMillis(),
            dto.text("messageUrl") ?: upload?.let { "${LocalServer.url}/files/${channel.url}/$id/$it" })
        channel.messages.add(message)
        channel.read[user] = channel.messages.size
        return Response(200, messageJson(channel, message).toString())
    }

    private fun member(id: String, channel: Channel? = null) = JsonObject(mapOf(
        "userId" to JsonPrimitive(id), "nickname" to JsonPrimitive(nicknames[id] ?: id), "state" to JsonPrimitive("JOINED"),
        "role" to JsonPrimitive(if (channel != null && id in channel.operators) "operator" else "member"),
    ))

    private fun channelJson(channel: Channel, user: String) = JsonObject(mapOf(
        "name" to JsonPrimitive(channel.name), "channelUrl" to JsonPrimitive(channel.url),
        "customType" to JsonPrimitive(channel.customType), "unreadMessageCount" to JsonPrimitive(unread(channel, user)),
        "memberCount" to JsonPrimitive(channel.members.size), "joinedMemberCount" to JsonPrimitive(channel.members.size),
        "members" to JsonArray(channel.members.map { member(it, channel) }),
        "myMemberState" to JsonPrimitive(if (user in channel.members) "JOINED" else "NONE"),
        "myRole" to JsonPrimitive(if (user in channel.operators) "operator" else "member"),
        "isPublic" to JsonPrimitive(channel.customType == "community"),
        "isChannelMuted" to JsonPrimitive("${channel.url}|$user" in mutes),
        "lastMessage" to (channel.messages.lastOrNull()?.let { messageJson(channel, it) } ?: JsonNull),
    ))

    private fun messageJson(channel: Channel, message: Message) = JsonObject(mapOf(
        "messageId" to JsonPrimitive(message.id), "messageType" to JsonPrimitive(message.type),
        "channelUrl" to JsonPrimitive(channel.url), "messageText" to JsonPrimitive(message.text),
        "createdAt" to JsonPrimitive(message.createdAt), "updatedAt" to JsonPrimitive(message.createdAt),
        "sender" to member(message.sender),
    ))

    /** The "userId" of an unsigned JWT, with or without "Bearer ". */
    private fun userIdOf(authorization: String?): String? = runCatching {
        val payload = authorization!!.removePrefix("Bearer ").split('.')[1]
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject.text("userId")
    }.getOrNull()

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
