// Stand-in for the notifications hub (CNH) that com.lannotix.cnh.client keeps a WebSocket to ("<host>/socket", the
// Config host, i.e. the local server). Not the real service. The local server (stubs/localserver) speaks plain HTTP
// only, so register() puts a small front on another port in front of it and points the "lannotix.server" setting
// there: a connection whose first request asks for a WebSocket on /socket is served here, any other is piped to the
// local server byte for byte, both ways, until either side closes. On a socket it keeps the client's user
// (the "userId" of the bearer token that the sign-in stand-in issues), the topics it subscribes to
// (requestMessage.subscribeTopic / unSubscribeTopic) and the ids of the messages it acknowledges (a message with
// receivedAt); publish() sends a message to the online clients, those subscribed to its topic when it has one.
package stubs.cnh

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import localserver.LocalServer

object CnhServer {

    /** One connected client: its user, its topics, the message ids it acknowledged. */
    class Client(val userId: String?, private val out: OutputStream) {
        val topics: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
        val acks: MutableList<String> = CopyOnWriteArrayList()

        @Synchronized
        fun send(opcode: Int, data: ByteArray) {
            out.write(0x80 or opcode)
            when {
                data.size < 126 -> out.write(data.size)
                data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(data)
            out.flush()
        }
    }

    /** The clients connected now. */
    val online: MutableList<Client> = CopyOnWriteArrayList()
    private var front: ServerSocket? = null
    private var nextId = 0

    /** Starts the front (once) before the local server and points the setting at it. */
    @Synchronized
    fun register() {
        if (front != null) return
        val upstream = URI(LocalServer.start())
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        front = server
        System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:${server.localPort}")
        Thread({
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                Thread({ serve(socket, upstream.port) }, "cnh-front").apply { isDaemon = true }.start()
            }
        }, "cnh-accept").apply { isDaemon = true }.start()
    }

    /** Sends a message (title, content, payload) to the online clients, or to those subscribed to [topic]; its id. */
    @Synchronized
    fun publish(topic: String?, title: String?, content: String?, payload: Map<String, String> = emptyMap()): String {
        val id = "cnh${++nextId}"
        val message = buildJsonObject {
            put("id", id)
            put("type", if (topic == null) "GENERAL" else "TOPICS")
            topic?.let { put("topic", it) }
            put("referenceId", "ref$nextId")
            title?.let { put("title", it) }
            content?.let { put("content", it) }
            put("payload", JsonObject(payload.mapValues { JsonPrimitive(it.value) }))
        }.toString().toByteArray()
        online.filter { topic == null || topic in it.topics }.forEach { runCatching { it.send(0x1, message) } }
        return id
    }

    private fun serve(socket: Socket, upstreamPort: Int) = socket.use {
        val input = socket.getInputStream()
        val head = readHead(input) ?: return
        val lines = head.split("\r\n")
        val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        if (headers["upgrade"].equals("websocket", true) && lines[0].split(' ').getOrNull(1)?.startsWith("/socket") == true) {
            webSocket(input, socket.getOutputStream(), headers)
        } else {
            pipe(input, socket, head, upstreamPort)
        }
    }

    private fun readHead(input: InputStream): String? {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            bytes.write(b)
            if (bytes.size() >= 4 && bytes.toByteArray().takeLast(4) == listOf<Byte>(13, 10, 13, 10)) return bytes.toString("ISO-8859-1")
        }
    }

    /** Copies the connection's bytes, from its first request's [head] on, to the local server and back, until either side closes. */
    private fun pipe(input: InputStream, socket: Socket, head: String, upstreamPort: Int) {
        Socket("127.0.0.1", upstreamPort).use { upstream ->
            upstream.getOutputStream().apply { write(head.toByteArray(Charsets.ISO_8859_1)); flush() }
            Thread({ runCatching { input.copyTo(upstream.getOutputStream()) }; runCatching { upstream.close() } }, "cnh-pipe").apply { isDaemon = true }.start()
            runCatching { upstream.getInputStream().copyTo(socket.getOutputStream()) }
        }
    }

    private fun webSocket(input: InputStream, out: OutputStream, headers: Map<String, String>) {
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        val client = Client(userIdOf(headers["authorization"]), out)
        online.add(client)
        try {
            while (true) {
                val first = input.read()
                if (first < 0) break
                val second = input.read()
                var length = (second and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) { length = 0; repeat(8) { length = (length shl 8) or input.read().toLong() } }
                val mask = if (second and 0x80 != 0) input.readNBytes(4) else null
                val data = input.readNBytes(length.toInt())
                mask?.let { for (i in data.indices) data[i] = (data[i].toInt() xor it[i % 4].toInt()).toByte() }
                when (first and 0x0f) {
                    0x1 -> receive(client, data.decodeToString())
                    0x8 -> { runCatching { client.send(0x8, data) }; break }
                    0x9 -> client.send(0xA, data)
                }
            }
        } finally {
            online.remove(client)
        }
    }

    /** A frame of the client: a topic (un)subscription, an acknowledgement; events and clicks need no answer. */
    private fun receive(client: Client, text: String) {
        val message = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        (message["requestMessage"] as? JsonObject)?.let { request ->
            request.text("subscribeTopic")?.let { client.topics.add(it) }
            request.text("unSubscribeTopic")?.let { client.topics.remove(it) }
        }
        if (message.text("receivedAt") != null) message.text("id")?.let { client.acks.add(it) }
    }

    /** The "userId" of an unsigned JWT, with or without "Bearer ". */
    private fun userIdOf(authorization: String?): String? = runCatching {
        val payload = authorization!!.removePrefix("Bearer ").split('.')[1]
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject.text("userId")
    }.getOrNull()

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
