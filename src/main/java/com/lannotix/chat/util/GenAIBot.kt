/*
 * Builds the launch URL for the GenAI bot. createDataForBot assembles a JSON object with language,
 * fixed channel, domain and platform values, a flow id, and a customAttributes array holding the
 * SSO identifiers and tokens. getUrlForGenAIBot flattens that object with JsonQueryUtils and
 * appends it to a configured base URL. Both functions suspend because most SSO values are fetched
 * through suspending calls.
 */
package com.lannotix.chat.util

import com.lannotix.chat.iPreferenceHelper
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SsoManager
import org.json.JSONArray
import org.json.JSONObject

object GenAIBot {

    @Suppress("SpellCheckingInspection")
    suspend fun createDataForBot(flowId: String?): JSONObject {
        val jsonObject = JSONObject()
        // Falls back to "en-GB" when no stored language is available.
        jsonObject.put("lang", iPreferenceHelper.languageOrDefault ?: "en-GB")
        jsonObject.put("channel", "SuperApp")
        jsonObject.put("domain", "Consumer")
        // A null flowId falls back to the configured default flow id.
        jsonObject.put("flowId", flowId ?: CoreManager.getString("chat_bot_flight_status_flow_id"))
        jsonObject.put("platform", "android")

        // Each entry is an object holding exactly "key" and "value", which is the array shape
        // JsonQueryUtils encodes.
        val customAttributes = JSONArray()
        val ssoId = JSONObject()
        ssoId.put("key", "ssoId")
        ssoId.put("value", SsoManager.suspendGetClientId())
        customAttributes.put(ssoId)
        val ssoApiKey = JSONObject()
        ssoApiKey.put("key", "ssoApiKey")
        ssoApiKey.put("value", SsoManager.suspendGetApiKey())
        customAttributes.put(ssoApiKey)
        val ssoAccessToken = JSONObject()
        ssoAccessToken.put("key", "ssoAccessToken")
        ssoAccessToken.put("value", SsoManager.suspendGetAccessToken())
        customAttributes.put(ssoAccessToken)
        val ssoRefreshToken = JSONObject()
        ssoRefreshToken.put("key", "ssoRefreshToken")
        ssoRefreshToken.put("value", SsoManager.suspendGetRefreshToken())
        customAttributes.put(ssoRefreshToken)
        val ssoUserId = JSONObject()
        ssoUserId.put("key", "ssoUserId")
        ssoUserId.put("value", SsoManager.getUserId())
        customAttributes.put(ssoUserId)

        jsonObject.put("customAttributes", customAttributes)

        return jsonObject
    }

    suspend fun getUrlForGenAIBot(flowId: String?): String? {
        val baseUrl = CoreManager.getString("chat_bot_base_url")
        val jsonObject = createDataForBot(flowId)
        val queryString = JsonQueryUtils.jsonToQueryString(jsonObject)

        // The query is placed after "#/?", so it travels in the URL fragment rather than the
        // server query.
        return baseUrl + "#/?" + queryString
    }
}
