/*
 * Checks that the host a built Config produces reaches the local server under test, using the KMP
 * httpClient. LocalServer.route registers a handler for a path prefix, here one that echoes the
 * request path back as JSON. A path with no route gets a 404.
 */
package localserver

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodedPath
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.httpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class LocalServerTest {

    @Test
    fun kmpClientHostReachesTheLocalServer() = runBlocking {
        // The route is registered before the server starts.
        LocalServer.route("/echo/") { LocalServer.Response(200, "{\"path\":\"${it.path}\"}") }
        LocalServer.start()
        // The request takes only the protocol and host from the built config; the path is set by
        // hand.
        val builder = Config.builder("test", "1").build().builder
        val client = httpClient(false, null, null) {}
        val response = client.get {
            url {
                protocol = Http.protocol(builder.protocol)
                host = builder.host!!
                encodedPath = "/echo/ping"
            }
        }
        assertEquals("{\"path\":\"/echo/ping\"}", response.bodyAsText())
        // No route covers /none, so the server answers 404.
        assertEquals(404, client.get("${LocalServer.url}/none").status.value)
    }
}
