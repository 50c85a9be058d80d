/*
 * Drives ChannelsViewModel against a ChatManager built with a dynamic Proxy. The proxy logs every
 * method name it receives, answers three methods with fixed values and every other call with null.
 * One test covers the unread count summed from private conversations, the other the server count
 * gated by a flag on CoreManager.bridge. Both poll countLiveData while idling the main looper,
 * because results arrive asynchronously.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.os.Looper
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.models.GetUnreadChannelsResponse
import com.lannotix.core.CoreBridge
import com.lannotix.core.CoreManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelsViewModelTest {

    /**
     * This list is shared between the test thread and whichever threads call the proxy, so every
     * access goes through synchronized(calls).
     */
    private val calls = mutableListOf<String>()
    /**
     * The conversations carry unread counts 2, null and 3, and the expected total of 5 shows that
     * a null count adds nothing. The server count answers 4.
     */
    private val chatManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatManager::class.java)) { _, method, _ ->
        synchronized(calls) { calls.add(method.name) }
        when (method.name) {
            "getCurrentUserSsoID" -> "u1"
            "getAllPrivateConversations" -> listOf(GroupChannel(unreadMessageCount = 2), GroupChannel(unreadMessageCount = null), GroupChannel(unreadMessageCount = 3))
            "getUnreadChannelsCount" -> GetUnreadChannelsResponse(4)
            else -> null
        }
    } as ChatManager

    /**
     * Polls for up to five seconds, idling the main looper so posted LiveData values land, and
     * then asserts, so a timeout fails showing the last value seen.
     */
    private fun awaitCount(model: ChannelsViewModel, expected: Int?) {
        val end = System.currentTimeMillis() + 5000
        while (model.countLiveData.value != expected && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, model.countLiveData.value)
    }

    private fun countOf(name: String) = synchronized(calls) { calls.count { it == name } }

    /** The chat tab's count: the conversations' unread messages once, again only after a reset; logout clears it. */
    @Test
    fun unreadCountComesFromTheConversationsOnceUntilResetAndLogoutClearsIt() {
        val model = ChannelsViewModel(chatManager)
        model.getAllConversationChannels()
        awaitCount(model, 5)
        // Drains the main looper once more before channelFetched is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.channelFetched.value)
        // The second call must not fetch again, so the log must still hold a single
        // getAllPrivateConversations.
        model.getAllConversationChannels()
        assertEquals(1, countOf("getAllPrivateConversations"))

        model.onUserLogout()
        awaitCount(model, 0)
        assertEquals(false, model.channelFetched.value)
    }

    /** The server count is asked only with the indicator flag on, and once until fetching is enabled again. */
    @Test
    fun serverCountIsAskedOnlyWithTheFlagAndOnceUntilEnabledAgain() {
        val model = ChannelsViewModel(chatManager)
        // Saved so the finally block can restore the original bridge even when an assert fails.
        val bridge = CoreManager.bridge
        model.getUnreadChatTabMessagesCount()
        // While the original bridge is in place, the call makes no server request.
        assertEquals(0, countOf("getUnreadChannelsCount"))

        // This bridge proxy reports only the unread-indicator flag as enabled and returns null for
        // every other method.
        CoreManager.bridge = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreBridge::class.java)) { _, method, args ->
            if (method.name == "isFlagEnabled") args[0] == "enable_unread_channel_count_indicator" else null
        } as CoreBridge
        try {
            model.getUnreadChatTabMessagesCount()
            awaitCount(model, 4)
            model.getUnreadChatTabMessagesCount()
            assertEquals(1, countOf("getUnreadChannelsCount"))
            model.enableFetchingUnreadCount()
            model.getUnreadChatTabMessagesCount()
            val end = System.currentTimeMillis() + 5000
            // The proxy answers 4 again, so countLiveData cannot show the second fetch; the wait
            // polls the call log instead.
            while (countOf("getUnreadChannelsCount") < 2 && System.currentTimeMillis() < end) Thread.sleep(10)
            assertEquals(2, countOf("getUnreadChannelsCount"))
        } finally {
            CoreManager.bridge = bridge
        }
    }
}
