// Stand-in for the chat service that com.lannotix.chat.client.remote.ChatApiServiceImpl and LifeApiServiceImpl call (the paths of
// ChatApiService, "/mobile/api/...", and the user search "/users/nicknames"), on the local server (stubs/localserver; register() adds its routes). Not the real
// service: it keeps group channels (name, members, messages) in memory (addChannel, addMessage, or the app's own sent
// messages), answers the chat home's conversation list with the user's channels, latest message first (the row opens
// the channel through the app's deep link "exampleapp://life/community/<channel url>"), counts the user's unread
// messages, serves a channel, its messages and a sent text message, and finds users by the start of their nickname
// (addUser, or a channel's members). Communities (customType "community") are listed to every user (order "community"),
// are public, and the user joins one (the join call adds the user to its members). The user is the "userId" of the bearer token
// that the sign-in stand-in (stubs/sso) issues; a request without one gets 401. The realtime socket is not served.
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

    private class Message(val id: String, val sender: String, val text: String, val type: String, val createdAt: Long)
    private class Channel(val url: String, val name: String, val customType: String, val members: MutableList<String>) {
        val messages = mutableListOf<Message>()
        val read = HashMap<String, Int>() // member -> messages read
    }

    private val channels = LinkedHashMap<String, Channel>()
    private val nicknames = HashMap<String, String>()
    private var next = 1L

    /** Adds a channel named [name] with these members (user ids and their nicknames). */
    @Synchronized
    fun addChannel(url: String, name: String, members: Map<String, String>, customType: String = "conversation") {
        nicknames.putAll(members)
        channels[url] = Channel(url, name, customType, members.keys.toMutableList())
    }

    /** A user of the chat service, whom others find by nickname. */
    @Synchronized
    fun addUser(id: String, nickname: String) {
        nicknames[id] = nickname
    }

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

    /** The texts said in the channel [url], oldest first. */
    @Synchronized
    fun texts(url: String): List<String> = channels[url]?.messages.orEmpty().map { it.text }

    @Synchronized
    fun clear() {
        channels.clear()
        nicknames.clear()
    }

    fun register() {
        LocalServer.route("/mobile/api/") { request -> handle(request) }
        LocalServer.route("/users/nicknames") { request -> users(request) }
    }

    @Synchronized
    private fun handle(request: LocalServer.Request): Response {
        val user = userIdOf(request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value?.first())
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val parts = request.path.removePrefix("/mobile/api/").trim('/').split('/')
        val channel = if (parts.getOrNull(1) == "group_channels") channels[parts.getOrNull(2)] else null
        return when {
            request.path.endsWith("/main/getConversationList") -> conversations(user)
            request.path.endsWith("/users/getUnReadChannelsCount") ->
                Response(200, """{"unreadCount":${mine(user).sumOf { unread(it, user) }}}""")
            parts.size == 2 && parts[1] == "group_channels" -> channelList(user, request.query ?: "")
            parts.getOrNull(1) == "group_channels" && (channel == null || (user !in channel.members && channel.customType != "community")) ->
                Response(404, """{"message":"Channel not found"}""")
            parts.size == 3 && request.method == "GET" -> Response(200, channelJson(channel!!, user).toString())
            parts.size == 4 && parts[3] == "join" && request.method == "PUT" -> {
                if (user !in channel!!.members) channel.members.add(user)
                Response(200, channelJson(channel, user).toString())
            }
            parts.size == 4 && parts[3] == "messages" && request.method == "GET" ->
                Response(200, JsonObject(mapOf("messages" to JsonArray(channel!!.messages.map { messageJson(channel, it) }))).toString())
            parts.size == 4 && parts[3] == "messages" && request.method == "POST" -> send(channel!!, user, request.body)
            parts.size == 5 && parts[4] == "mark_as_read" -> {
                channel!!.read[user] = channel.messages.size
                Response(200, "{}")
            }
            else -> Response(404, """{"message":"Not found"}""")
        }
    }

    /** The users whose nickname starts with the query's "nicknameStartWith", ignoring case. */
    @Synchronized
    private fun users(request: LocalServer.Request): Response {
        userIdOf(request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value?.first())
            ?: return Response(401, """{"message":"Unauthorized"}""")
        val prefix = (request.query ?: "").split('&').firstOrNull { it.startsWith("nicknameStartWith=") }
            ?.let { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") } ?: ""
        val found = nicknames.filter { prefix.isNotEmpty() && it.value.startsWith(prefix, true) }.map { (id, nickname) ->
            JsonObject(mapOf("userId" to JsonPrimitive(id), "nickname" to JsonPrimitive(nickname)))
        }
        return Response(200, JsonObject(mapOf("users" to JsonArray(found), "next" to JsonPrimitive(""))).toString())
    }

    /** The group channel list: with order "community" every community (joined or not), else the user's channels of the customTypes asked. */
    private fun channelList(user: String, query: String): Response {
        val params = query.split('&').associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val types = params["customTypes"].orEmpty().split(',').filter { it.isNotEmpty() }
        val found = if (params["order"] == "community") channels.values.filter { it.customType == "community" }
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

    /** A sent message: the multipart body's "messageDto" part holds {"message", "messageType", ...}. */
    private fun send(channel: Channel, user: String, body: String): Response {
        val part = body.substringAfter("messageDto", "").substringAfter("\r\n\r\n", "").substringBefore("\r\n--")
        val dto = runCatching { Json.parseToJsonElement(part).jsonObject }.getOrNull()
            ?: return Response(400, """{"message":"messageDto missing"}""")
        val message = Message("${next++}", user, dto.text("message") ?: "", dto.text("messageType") ?: "MESG", System.currentTimeMillis())
        channel.messages.add(message)
        channel.read[user] = channel.messages.size
        return Response(200, messageJson(channel, message).toString())
    }

    private fun member(id: String) = JsonObject(mapOf(
        "userId" to JsonPrimitive(id), "nickname" to JsonPrimitive(nicknames[id] ?: id), "state" to JsonPrimitive("JOINED"),
    ))

    private fun channelJson(channel: Channel, user: String) = JsonObject(mapOf(
        "name" to JsonPrimitive(channel.name), "channelUrl" to JsonPrimitive(channel.url),
        "customType" to JsonPrimitive(channel.customType), "unreadMessageCount" to JsonPrimitive(unread(channel, user)),
        "memberCount" to JsonPrimitive(channel.members.size), "joinedMemberCount" to JsonPrimitive(channel.members.size),
        "members" to JsonArray(channel.members.map { member(it) }),
        "myMemberState" to JsonPrimitive(if (user in channel.members) "JOINED" else "NONE"),
        "isPublic" to JsonPrimitive(channel.customType == "community"),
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
