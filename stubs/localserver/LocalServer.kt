/*
 * Stand-in for the app's servers (see README, Stand-ins): the setting that points every base URL
 * and KMP client host at this machine, and one small HTTP server on localhost that the
 * server stand-ins add their routes to.
 *
 * The setting is the system property "lannotix.server" (for example "http://127.0.0.1:8089");
 * start() sets it to the port it opens. Without it the base URLs point at an address of this
 * machine where nothing listens, never at a host that the code names.
 */
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI

object LocalServer {

    const val PROPERTY = "lannotix.server"

    /** The server's root, e.g. "http://127.0.0.1:8089". */
    val url: String get() = (System.getProperty(PROPERTY) ?: "http://127.0.0.1:9").trimEnd('/')

    /** Host and port, as a KMP client's Config host: "127.0.0.1:8089". */
    val host: String get() = URI(url).let { "${it.host}:${it.port}" }

    val protocol: String get() = URI(url).scheme

    /** The base URL of one service: its own path prefix on the local server. */
    fun baseUrl(service: String): String = "$url/$service/"

    /** A request as a route sees it. */
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, List<String>>, val body: String) {
        /** The first value of the header [name], whatever its case; null when absent. */
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.first()

        /** The Authorization header (its first value), whatever its case; null when absent. */
        val authorization: String? get() = header("Authorization")

        /** The query's name=value pairs, values URL-decoded; parts without '=' are left out. */
        val params: Map<String, String> get() = (query ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        /** The multipart form's named parts, in order; null when the body is no multipart form. */
        fun formParts(): List<FormPart>? {
            val boundary = header("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return null
            return body.split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                FormPart(name, file, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            }
        }
    }

    /** A part of a multipart form: its name, its file name (null for a text field) and its text. */
    class FormPart(val name: String, val fileName: String?, val text: String)

    /** A route's answer: status, JSON (or other) body and its content type. */
    class Response(val status: Int, val body: String, val contentType: String = "application/json")

    private val routes = linkedMapOf<String, (Request) -> Response>()
    private var server: HttpServer? = null

    /** Adds a handler for every request whose path starts with [prefix] ("/contentApiBaseUrl/..."). */
    fun route(prefix: String, handler: (Request) -> Response) {
        synchronized(routes) { routes[prefix] = handler }
    }

    /** Starts the server on a free port once, and points the setting at it. */
    @Synchronized
    fun start(): String {
        server?.let { return url }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        System.setProperty(PROPERTY, "http://127.0.0.1:${http.address.port}")
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val handler = synchronized(routes) {
            routes.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
        }
        val request = Request(
            exchange.requestMethod, path, exchange.requestURI.query,
            exchange.requestHeaders, exchange.requestBody.readBytes().decodeToString(),
        )
        val response = try {
            handler?.invoke(request) ?: Response(404, "{\"message\":\"No route for $path\"}")
        } catch (e: Exception) {
            Response(500, "{\"message\":\"${e.message}\"}")
        }
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
