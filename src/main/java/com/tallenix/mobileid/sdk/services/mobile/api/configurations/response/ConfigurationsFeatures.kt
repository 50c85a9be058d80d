/*
 * Assembles the per-feature settings from the features JSON block, passing each sub-block to its
 * own parser. The biometricFaceCapture and boardingPass blocks are required, while readDocument
 * may be absent.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalJSON
import org.json.JSONObject

data class ConfigurationsFeatures(
    val biometricFaceCapture: ConfigurationsFaceCapture,
    val boardingPass: ConfigurationsBoardingPass,
    val readDocument: ApiConfigurationsDocumentReader
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): ConfigurationsFeatures {
            // getJSONObject throws JSONException if the key is missing or not an object, which
            // aborts the whole configurations parse.
            val biometricFaceCaptureJson = jsonObject.getJSONObject("biometricFaceCapture")
            val biometricFaceCaptureResponse = ConfigurationsFaceCapture.fromJson(biometricFaceCaptureJson)

            val boardingPassJson = jsonObject.getJSONObject("boardingPass")
            val boardingPassResponse = ConfigurationsBoardingPass.fromJson(boardingPassJson)

            // The safe call skips parsing when getOptionalJSON gives null, and the fallback below
            // then supplies a reader holding an empty string.
            val readDocumentJson = jsonObject.getOptionalJSON("readDocument")?.fromJsonToApiConfigurationsDocumentReader()

            return ConfigurationsFeatures(biometricFaceCaptureResponse, boardingPassResponse, readDocument = readDocumentJson ?: ApiConfigurationsDocumentReader(""))
        }
    }
}
