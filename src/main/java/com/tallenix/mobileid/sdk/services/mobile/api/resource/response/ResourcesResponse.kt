/*
 * Holds the license string and CSCA certificate list of the resources response and builds both
 * from a JSONObject.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.response

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getListOfString
import org.json.JSONObject

data class ResourcesResponse(
	val regulaLicense: String,
	val cscaCertificates: List<String>,
) {
	companion object {
		fun parse(json: JSONObject): ResourcesResponse {
			// getString throws JSONException when the key is absent or null.
			val regulaLicense: String = json.getString("regulaLicense")
			val cscaCertificates = json.getListOfString("cscaCertificates")
			return ResourcesResponse(
				regulaLicense = regulaLicense,
				cscaCertificates = cscaCertificates,
			)
		}
	}
}
