/*
 * Turns in-app network request models into JSON request bodies for campaign fetch, meta sync,
 * stats upload and test calls. The class holds no state, and each method builds its object
 * independently from the request passed in. Query params are always written where a method
 * includes them, while most other sections are added only when their source value is present.
 */
package com.moengage.inapp.internal.repository.remote

import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.serializers.toJsonObject
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.model.network.InAppMetaRequest
import com.moengage.inapp.internal.model.network.StatsUploadRequest
import com.moengage.inapp.internal.testInAppDataPayloadFromMeta
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class PayloadBuilder {

    fun buildCampaignPayload(campaignRequest: CampaignRequest): JsonObject {
        return buildJsonObject {
            // The event block is added only for trigger-based requests, so a request without
            // trigger meta produces no "event" key at all.
            if (campaignRequest.triggerMeta != null) {
                put("event", buildJsonObject {
                    put("name", campaignRequest.triggerMeta.eventName)
                    put("time", campaignRequest.triggerMeta.timeStamp)
                    put(
                        "attributes",
                        campaignRequest.triggerMeta.attributes.toJsonElement()
                    )
                })
            }
            // An empty identifier set is left out rather than sent as an empty value.
            if (!campaignRequest.userIdentifiers.isEmpty()) {
                put("identifiers", campaignRequest.userIdentifiers)
            }
            put("query_params", campaignRequest.defaultParams.build().toJsonElement())
            // A null, empty or whitespace-only screen name is left out; for example "  " yields no
            // screen_name key.
            if (campaignRequest.screenName.isNullOrBlank().not()) {
                put("screen_name", campaignRequest.screenName)
            }
            // The entries are copied into a JSON array in list order, and the key is skipped when
            // the list is null or empty.
            if (campaignRequest.contextList.isNullOrEmpty().not()) {
                put("contexts", buildJsonArray {
                    campaignRequest.contextList?.forEach {
                        add(it)
                    }
                })
            }
            if (campaignRequest.campaignContext != null) {
                put("campaign_context", campaignRequest.campaignContext.payload.toJsonElement())
            }
        }
    }

    fun buildInAppMetaPayload(requestMeta: InAppMetaRequest): JsonObject {
        return buildJsonObject {
            put("query_params", requestMeta.defaultParams.build().toJsonObject())
            if (requestMeta.testInAppMeta != null) {
                put("test_data", testInAppDataPayloadFromMeta(requestMeta.testInAppMeta))
            }
            // Unlike identifiers, session attributes are written without any presence check.
            put("user_session_attributes", requestMeta.inSessionAttributes)
            if (!requestMeta.currentUserIdentifiers.isEmpty()) {
                put("identifiers", requestMeta.currentUserIdentifiers)
            }
        }
    }

    fun buildStatsPayload(request: StatsUploadRequest): JsonObject {
        return buildJsonObject {
            put("stats", request.stat.statsJson.toJsonObject())
            put("query_params", request.defaultParams.build().toJsonObject())
        }
    }

    /**
     * The test-call body carries only the user identifiers, so with none it is an empty JSON
     * object.
     */
    fun buildTestPayloadCall(campaignRequest: CampaignRequest): JsonObject {
        return buildJsonObject {
            if (!campaignRequest.userIdentifiers.isEmpty()) {
                put("identifiers", campaignRequest.userIdentifiers)
            }
        }
    }

}
