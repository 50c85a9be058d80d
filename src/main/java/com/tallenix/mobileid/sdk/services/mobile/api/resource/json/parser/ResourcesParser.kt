/*
 * Turns a raw JSON body into a ResourcesResponse by building a JSONObject and delegating to
 * ResourcesResponse.parse; malformed text makes JSONObject throw JSONException.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse
import org.json.JSONObject

internal class ResourcesParser : BaseJsonErrorParser<ResourcesResponse>() {
	override fun fromJson(json: String): ResourcesResponse {
		val jsonObject = JSONObject(json)
		return ResourcesResponse.parse(jsonObject)
	}
}
