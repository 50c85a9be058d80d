/*
 * Fluent builder that fixes the message type at construction and lets callers set optional user
 * and session JSON objects in any order. Each setter returns the same builder so calls can be
 * chained before build.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.json.JsonObject

class SsoPubSubMessageBuilder(private val _type: String) {
    private var _session: JsonObject? = null
    private var _user: JsonObject? = null

    /**
     * Any field whose setter was never called stays null, matching the message's defaults.
     */
    fun build(): SsoPubSubMessage = SsoPubSubMessage(_type, _user, _session)

    fun session(session: JsonObject?): SsoPubSubMessageBuilder {
        _session = session
        return this
    }

    fun user(user: JsonObject?): SsoPubSubMessageBuilder {
        _user = user
        return this
    }

    companion object {
        @JvmStatic
        fun builder(type: String): SsoPubSubMessageBuilder {
            return SsoPubSubMessageBuilder(type)
        }
    }

}
