/*
 * Tests ChatClientRepository.getMessages against a local server. setUp routes every path under the
 * group channels prefix to a handler. The handler records the request in lastRequest and answers
 * with one message and the current status. repository wires the chat and life services to the
 * local server with a shared HTTP client, preferences-backed settings and an on-disk database, and
 * its helper always returns token-1. The first test checks the path, query and bearer header of a
 * successful call; the second checks that a 500 reply raises ServerResponseException.
 */
package com.lannotix.chat.client.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.client.ChatClientDatabaseDriverFactory
import com.lannotix.chat.client.ChatClientManagerHelper
import com.lannotix.chat.client.cache.Dao
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.client.cache.SharedDatabase
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.client.remote.LifeApiServiceImpl
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.plugins.ServerResponseException
import io.quateza.kmp.core.Settings
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat screen's messages: one page of a channel's messages, fetched from the chat service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatClientRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Written by the route handler on each request; null until the first call.
     */
    private var lastRequest: LocalServer.Request? = null
    /**
     * Read when each request arrives, so a test can change it before calling the repository.
     */
    private var status = 200

    @Before
    fun setUp() {
        LocalServer.start()
        LocalServer.route("/mobile/api/v2/group_channels/") { request ->
            lastRequest = request
            LocalServer.Response(status, """{"messages":[{"messageId":"m1","channelUrl":"c1"}]}""")
        }
    }

    private fun repository(): ChatClientRepository {
        val helper = object : ChatClientManagerHelper() {
            override suspend fun getAccessToken() = "token-1"
        }
        val settings = SettingsManager(Settings(SharedPreferencesSettings(context.getSharedPreferences("chat-test", 0))))
        val http = ChatApiServiceImpl.getHttpClient(false, null, null, null, null, LocalServer.protocol, LocalServer.host, null, null)
        return ChatClientRepository(
            settings,
            ChatApiServiceImpl(helper, settings, http, null, LocalServer.protocol, LocalServer.host),
            LifeApiServiceImpl(helper, settings, http, null, LocalServer.protocol, LocalServer.host),
            Dao(SharedDatabase(ChatClientDatabaseDriverFactory(context, "chat-test.db")))
        )
    }

    @Test
    fun getMessagesAsksForThePageAroundTheMessageWithTheUsersToken() = runBlocking {
        // The arguments map onto the query in order: 20 to prevLimit, 0 to nextLimit, 1700 to
        // message_ts, m0 to message_id and true to reverse.
        val messages = repository().getMessages("c1", 20, 0, "1700", "m0", true)

        assertEquals(listOf("m1"), messages.map { it.messageId })
        val request = lastRequest!!
        assertEquals("/mobile/api/v2/group_channels/c1/messages", request.path)
        // The query is split on & and each pair at its first =, which only works while no key
        // repeats and no value is percent-encoded.
        assertEquals(
            mapOf("prevLimit" to "20", "nextLimit" to "0", "message_ts" to "1700", "message_id" to "m0", "reverse" to "true"),
            request.query!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        )
        // Header values come as a list per name, so exactly one Authorization value is expected.
        assertEquals(listOf("Bearer token-1"), request.headers["Authorization"])
    }

    @Test
    fun getMessagesFailsWhenTheServiceRefuses() {
        // A 5xx status makes the call throw instead of returning a page.
        status = 500
        assertThrows(ServerResponseException::class.java) {
            runBlocking { repository().getMessages("c1", 20, 0, "1700", "m0", false) }
        }
    }
}
