/*
 * Stores received message ids and the push notification token in expirable settings. The message
 * ids are kept as a JSON array and mirrored in an in-memory insertion-ordered set, which is loaded
 * on the first read and then reused. Every change goes back through the receivedMessages setter,
 * which updates both the cache and the stored value and renews the expiry. The token key includes
 * the login state and a version number, so logged-in and logged-out tokens are stored separately,
 * and clearAllSettings blanks both.
 */
package com.lannotix.cnh.client.cache

import com.lannotix.cnh.client.CnhClientManagerHelper
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Settings
import java.util.LinkedHashSet
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SettingsManager(
    private val settings: Settings,
    private val helper: CnhClientManagerHelper,
    private val receivedMessagesExpSeconds: Int,
    private val receivedMessagesMaxSize: Int,
    private val pushNotificationTokenExpSeconds: Int,
    private val pushNotificationTokenVersion: Int,
) {

    var receivedMessages: Set<String>
        get() {
            // On a cache miss, the stored JSON array is decoded and cached, so later reads skip
            // decoding. A null result from the settings store is treated as an empty array.
            var messages = receivedMessagesCache

            if (messages == null) {

                messages = linkedSetOf()

                val data =
                    settings.getExpirableString(RECEIVED_MESSAGES, "[]")

                Http.ktorConfigJson.decodeFromString<ArrayList<String>>(data ?: "[]").apply {
                    messages.addAll(this)
                }
                receivedMessagesCache = messages
            }
            return messages
        }
        set(value) {
            // Copies the value into a new set, so the cache does not share the caller's set. The
            // set is then stored as JSON with an expiry of receivedMessagesExpSeconds.
            receivedMessagesCache = LinkedHashSet(value)
            settings.putExpirableString(
                RECEIVED_MESSAGES,
                Http.ktorConfigJson.encodeToString(value),
                receivedMessagesExpSeconds.seconds
            )
        }

    /**
     * A null value means the stored ids have not been loaded yet.
     */
    var receivedMessagesCache: LinkedHashSet<String>? = null
    /**
     * Changes the cached set in place and then assigns it through the setter, which copies and
     * persists it. For example, with a maximum of 3 and ids {a, b, c}, adding d leaves {d}. Adding
     * a duplicate below the limit leaves the set unchanged but still rewrites the stored value and
     * its expiry.
     */
    fun addReceivedMessages(id: String) {
        var ids = receivedMessagesCache
        if (ids == null)
            ids = LinkedHashSet(receivedMessages)

        // Drop the stored ids once the size limit is reached
        if (ids.size >= receivedMessagesMaxSize) {
            ids.clear()
        }
        ids.add(id)
        receivedMessages = ids
    }

    /**
     * Clears the received message ids, both cached and stored.
     */
    fun clearReceivedMessages() {
        var ids = receivedMessagesCache
        if (ids == null)
            // If nothing was loaded, a new empty set is used, so the setter still stores an empty
            // array.
            ids = linkedSetOf()

        ids.clear()
        receivedMessages = ids
    }


    /**
     * The key is worked out on every access from the current login state, so a read after a login
     * change uses a different key. Setting null stores an empty string, so the getter may return
     * "" instead of null.
     */
    var pushNotificationToken: String?
        get() = settings.getExpirableString(pushNotificationTokenKey(helper.isLoggedIn()))
        set(value) {
            settings.putExpirableString(
                pushNotificationTokenKey(helper.isLoggedIn()),
                value.orEmpty(),
                pushNotificationTokenExpSeconds.seconds
            )
        }

    private fun pushNotificationTokenKey(isLoggedIn: Boolean): String {
        // For example, when logged in with version 2, the key is
        // cnh_push_notification_token_true_v2.
        return "$PUSH_NOTIFICATION_TOKEN_PREFIX$isLoggedIn" + "_v$pushNotificationTokenVersion"
    }

    /**
     * Both login-state token keys for the current version are blanked. Keys from other versions
     * are not touched.
     */
    fun clearAllSettings() {
        receivedMessages = emptySet()
        settings.putExpirableString(
            pushNotificationTokenKey(false),
            "",
            pushNotificationTokenExpSeconds.seconds
        )
        settings.putExpirableString(
            pushNotificationTokenKey(true),
            "",
            pushNotificationTokenExpSeconds.seconds
        )
    }

    companion object {
        const val RECEIVED_MESSAGES = "cnh_received_messages"
        const val PUSH_NOTIFICATION_TOKEN_PREFIX = "cnh_push_notification_token_"
    }
}
