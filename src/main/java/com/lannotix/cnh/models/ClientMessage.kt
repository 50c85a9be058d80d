/*
 * Models a serializable message with ids, filter fields, display text, a string payload map and
 * lifecycle timestamps, and builds it from an incoming string map, a push request, a notification
 * tag or topic changes. Every construction, `copy` included, runs `init`, which guarantees a
 * payload map carrying the fromCnh marker. `groupId` and `uri` are views over payload keys.
 * `getNotificationTag` joins id and referenceId with an underscore, which `getIdAndReferenceId`
 * splits apart again. `toMap` and the JSON helpers produce the outgoing forms.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.Http
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlin.time.Duration.Companion.minutes

@Serializable
data class ClientMessage(
    val id: String,
    val type: String,

    // Filter
    val topic: String? = null,

    val sessionType: String? = null,

    val referenceId: String? = null,
    val ssoId: String? = null,

    // Payload

    val title: String? = null,

    val content: String? = null,

    val channelId: String? = null,

    var payload: MutableMap<String, String>? = null,

    val ttl: Long? = DEFAULT_TTL,

    val sentAt: Long? = Clock.System.now().toEpochMilliseconds(),
    val receivedAt: Long? = null,
    val clickedAt: Long? = null,
    val dismissedAt: Long? = null,
    val analyticsLabel: String? = null,

    val ackMessage: AckMessage? = null,
    val requestMessage: RequestMessage? = null,
) {
    /**
     * Because `copy` also runs this block, `ack()` ends with the payload `{fromCnh=true}` rather
     * than null, and factories that pass no payload still get a one-entry map.
     */
    init {
        if(payload == null){
            payload = mutableMapOf()
        }

        payload?.put(KEY_FROM_CNH, "true")
    }

    companion object {

        const val KEY_TYPE = "type"
        const val KEY_SENT_AT = "sentAt"
        const val KEY_REFERENCE_ID = "referenceId"
        const val KEY_SSO_ID = "ssoId"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_CHANNEL_ID = "channelId"
        const val KEY_TTL = "ttl"
        const val KEY_ANALYTICS_LABEL = "analyticsLabel"
        const val KEY_GROUP_ID = "groupId"
        const val KEY_FROM_CNH = "fromCnh"

        const val ACTION_NOTIFICATION_CLICKED = "ACTION_NOTIFICATION_CLICKED"
        const val ACTION_NOTIFICATION_DISMISSED = "ACTION_NOTIFICATION_DISMISSED"

        const val ID_USER_PROPERTIES = "USER_PROPERTIES"

        /**
         * The whole map becomes the payload, including keys already lifted into fields. A missing
         * sentAt or ttl yields null, not the constructor defaults. A non-numeric value makes
         * `toLong` throw NumberFormatException.
         */
        fun from(messageId: String, map: Map<String, String>): ClientMessage {
            return ClientMessage(
                id = messageId,
                type = Type.from(map[KEY_TYPE]).name,
                referenceId = map[KEY_REFERENCE_ID],
                ssoId = map[KEY_SSO_ID],
                title = map[KEY_TITLE],
                content = map[KEY_BODY],
                channelId = map[KEY_CHANNEL_ID],
                payload = map.toMutableMap(),
                sentAt = map[KEY_SENT_AT]?.toLong(),
                ttl = map[KEY_TTL]?.toLong(),
                analyticsLabel = map[KEY_ANALYTICS_LABEL]
            )
        }

        fun from(
            id: String,
            request: PushNotificationRequest,
            ssoId: String? = null,
            topic: String? = null,
        ): ClientMessage {


            // The type is taken as given, not normalised through `Type.from`, and it falls back to
            // GENERAL. The analytics label below falls back to "NA" instead.
            val type = request.messageType ?: "GENERAL"
            val referenceId = request.referenceId
            // Explicit request fields win; otherwise the title and body keys of the request
            // payload are used.
            val title = request.title ?: request.payload?.get(KEY_TITLE)
            val content = request.content ?: request.payload?.get(KEY_BODY)
            val payload = request.payload?.toMutableMap()

            val messageType = request.messageType ?: "NA"
            // messageType "RIDE" with label "promo" gives "RIDE-promo"; with both null it gives
            // "NA".
            val analyticsLabel = "$messageType${request.analyticsLabel?.let{"-$it"} ?: ""}"

            return ClientMessage(
                id = id,
                type = type,
                referenceId = referenceId,
                ssoId = ssoId,
                topic = topic,
                title = title,
                content = content,
                payload = payload,
                analyticsLabel = analyticsLabel
            )
        }

        /**
         * Splits on the first underscore only. "42_abc_x" gives ("42", "abc_x"), and "42" gives
         * ("42", null).
         */
        private fun getIdAndReferenceId(referenceId: String): Pair<String, String?> {
            val parts = referenceId.split("_")
            val id = parts[0]
            val referId = parts.toMutableList().apply { removeAt(0) }.joinToString("_")
            return id to referId.ifEmpty { null }
        }

        fun getEvent(id: String, event: Map<String, String>): ClientMessage {
            return ClientMessage(
                id = id,
                type = "EVENT",
                payload = event.toMutableMap()
            )
        }

        /**
         * The tag is expected in `getNotificationTag` form. `uri` is not a constructor parameter,
         * so it is set afterwards and stored in the payload.
         */
        fun getNotificationClicked(tag: String, uri: String?): ClientMessage {
            val (newId, referId) = getIdAndReferenceId(tag)

            return ClientMessage(
                id = newId,
                type = "",
                referenceId = referId,
                clickedAt = Clock.System.now().toEpochMilliseconds()
            ).apply {
                this.uri = uri
            }
        }

        fun getNotificationDismissed(tag: String): ClientMessage {
            val (newId, referId) = getIdAndReferenceId(tag)

            return ClientMessage(
                id = newId,
                type = "",
                referenceId = referId,
                dismissedAt = Clock.System.now().toEpochMilliseconds()
            )
        }

        /**
         * Topics travel as one comma-joined payload value, for example ["a","b"] becomes "a,b".
         */
        fun getSubscribeEvent(id: String, topics: Array<String>): ClientMessage {
            return ClientMessage(
                id = id,
                type = "TOPICS",
                payload = mutableMapOf("subscribe" to topics.joinToString(","))
            )
        }

        fun getUnSubscribeEvent(id: String, topics: Array<String>): ClientMessage {
            return ClientMessage(
                id = id,
                type = "TOPICS",
                payload = mutableMapOf("unsubscribe" to topics.joinToString(","))
            )
        }

        /**
         * Id and type are left blank, and the topic is carried only inside the RequestMessage.
         */
        fun getSubscribeRequest(topic: String): ClientMessage {
            return ClientMessage(
                id = "",
                type = "",
                requestMessage = RequestMessage(topic)
            )
        }

        fun getUnSubscribeRequest(topic: String): ClientMessage {
            return ClientMessage(
                id = "",
                type = "",
                requestMessage = RequestMessage(unSubscribeTopic = topic)
            )
        }

        /**
         * Computed on every access, so each message built with the default gets an absolute
         * epoch-millisecond expiry two minutes after its own creation, not a duration.
         */
        val DEFAULT_TTL: Long
            get() {
                return Clock.System.now().plus(2.minutes).toEpochMilliseconds()
            }
    }

    enum class Type {
        GENERAL, TOPICS, EVENT,
        CHAT, RIDE, ORDERS, PAYMENT, SSO;

        companion object {
            /**
             * Matching ignores case, so "ride" gives RIDE. Null or any name outside the enum falls
             * back to GENERAL.
             */
            fun from(str: String?): Type {
                return str?.let {
                    try {
                        valueOf(
                            str.uppercase()
                        )
                    } catch (e: Throwable) {
                        GENERAL
                    }
                } ?: GENERAL
            }
        }
    }

    // An ack drops the displayed text and payload and records the receive time
    fun ack() = copy(
        title = null,
        content = null,
        payload = null,
        receivedAt = Clock.System.now().toEpochMilliseconds()
    )

    var groupId: String?
        get() {
            return payload?.get(KEY_GROUP_ID)
        }
        set(value) {
            // A non-null value is stored under groupId, and null removes the key. Both do nothing
            // if payload has been set to null.
            value?.apply {
                payload?.put(KEY_GROUP_ID, value)
            } ?: payload?.remove(KEY_GROUP_ID)
        }

    fun getNotificationTag(): String {
        // Id "42" with referenceId "abc" gives "42_abc". Splitting it back recovers the same pair
        // only when the id contains no underscore.
        return "$id${referenceId?.let { "_$it" } ?: ""}"
    }

    var uri: String?
        get() {
            return payload?.get("uri")
        }
        set(value) {
            value?.apply {
                payload?.put("uri", value)
            } ?: payload?.remove("uri")
        }

    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    fun payloadJson(): String? {
        // Encodes the payload as a JSON object string with the shared Ktor JSON configuration.
        return payload?.let { Http.ktorConfigJson.encodeToString(it) }
    }

    /**
     * Null fields are left out. The payload is nested as a JSON string and ackMessage as its own
     * map. requestMessage is not included, so groupId and uri appear only inside the payload
     * string.
     */
    fun toMap(): Map<String, Any> {

        val map = hashMapOf<String, Any>()

        return map.apply {

            put("id", id)
            put("type", type)

            topic?.let { put("topic", it) }
            sessionType?.let { put("sessionType", it) }
            referenceId?.let { put("referenceId", it) }
            ssoId?.let { put("ssoId", it) }

            title?.let { put("title", it) }
            content?.let { put("content", it) }

            // Payload
            payload?.let { put("payload", Http.ktorConfigJson.encodeToString(it)) }

            ttl?.let { put("ttl", it) }
            sentAt?.let { put("sentAt", it) }
            receivedAt?.let { put("receivedAt", it) }
            clickedAt?.let { put("clickedAt", it) }
            dismissedAt?.let { put("dismissedAt", it) }
            analyticsLabel?.let { put("analyticsLabel", it) }

            ackMessage?.let {
                val acks = it.toMap()
                put("ackMessage", acks)
            }

        }
    }

}
