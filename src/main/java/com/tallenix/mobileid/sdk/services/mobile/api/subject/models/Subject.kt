package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import org.json.JSONArray
import org.json.JSONObject

/**
 * This entity represents a boarding pass validation process result
 * and all related information.
 * @param subjectId unique identifier the subject.
 * @param documentDetails all information extracted from document.
 * @param boardingPass all information from boarding pass.
 * @param biometrics defines the biometrics information of the subject.
 * @param validationStatus defines the validation status of the subject.
 * @param subjectToken defines the subject token.
 * @param language defines the language of the subject.
 */
public class Subject(
    public val subjectId: String,
    public val documentDetails: Document,
    public val boardingPass: BoardingPass?,
    public val biometrics: List<Biometric>,
    public val validationStatus: SubjectValidationStatus,
    public val subjectToken: SubjectToken?,
    public val language: String,
) {

    public companion object {

        /**
         * Converts a Json object to an instance of [Subject].
         * @param jsonObject the Json object to be parsed.
         * @return the parsed [Subject] instance.
         */
        public fun parse(jsonObject: JSONObject): Subject {
            // Required field. getString throws JSONException when the key is missing, so parsing
            // stops before any nested object is read.
            val subjectId = jsonObject.getString("subjectId")

            // Unlike boardingPass, documentDetails is mandatory. A missing or null value makes
            // getJSONObject throw.
            val document = jsonObject.getJSONObject("documentDetails").let {
                Document.parse(it)
            }

            // isNull is true both for a missing key and for an explicit JSON null, so either one
            // gives a null boarding pass instead of an exception.
            val boardingPass = if (!jsonObject.isNull("boardingPass")) {
                jsonObject.getJSONObject("boardingPass").let {
                    BoardingPass.parse(it)
                }
            } else {
                null
            }

            // Stays empty when biometrics is missing or null, so the parsed list is never null.
            val biometricList = mutableListOf<Biometric>()

            val subjectValidationStatus = jsonObject.getJSONObject("validationStatus").let {
                SubjectValidationStatus.parse(it)
            }

            val language = jsonObject.getString("language")

            val subjectToken = if (!jsonObject.isNull("subjectToken")) {
                jsonObject.getJSONObject("subjectToken").let {
                    SubjectToken.parse(it)
                }
            } else {
                null
            }

            // A missing or null biometrics value is skipped, and an empty array also leaves the
            // list empty.
            if (!jsonObject.isNull("biometrics")) {
                jsonObject.getJSONArray("biometrics").forEach {
                    biometricList.add(Biometric.parse(it))
                }
            }

            return Subject(
                subjectId,
                document,
                boardingPass,
                biometricList,
                subjectValidationStatus,
                subjectToken,
                language,
            )
        }


        /**
         * Converts an instance of [Subject] to a Json object.
         * @param value the [Subject] instance to be converted.
         * @return the Json object with the converted data.
         */
        public fun toJson(value: Subject): JSONObject {
            // The keys match the ones parse reads, so the result can be passed back to parse.
            return JSONObject().apply {
                val subjectId = value.subjectId
                val documentDetails = value.documentDetails
                    .let {
                        Document.toJson(it)
                    }
                val boardingPass = value.boardingPass
                    ?.let {
                        BoardingPass.toJson(it)
                    }
                val biometrics = value.biometrics.map { Biometric.toJson(it) }
                    .let {
                        JSONArray(it)
                    }
                val subjectValidationStatus = value.validationStatus
                    .let {
                        SubjectValidationStatus.toJson(it)
                    }
                val subjectToken = value.subjectToken
                    ?.let {
                        SubjectToken.toJson(it)
                    }

                val language = value.language

                put("subjectId", subjectId)
                put("documentDetails", documentDetails)
                // A put with a null value removes the key, so an absent boardingPass or
                // subjectToken is left out of the output. Parse reads that absence as null again.
                put("boardingPass", boardingPass)
                // Always written, as an empty array when there are no biometrics.
                put("biometrics", biometrics)
                put("validationStatus", subjectValidationStatus)
                put("subjectToken", subjectToken)
                put("language", language)
            }
        }
    }

    /**
     * Combines the same seven fields that equals compares, so equal subjects hash equally. A null
     * optional field counts as 0.
     */
    override fun hashCode(): Int {
        var result = subjectId.hashCode()
        result = 31 * result + documentDetails.hashCode()
        result = 31 * result + (boardingPass?.hashCode() ?: 0)
        result = 31 * result + biometrics.hashCode()
        result = 31 * result + validationStatus.hashCode()
        result = 31 * result + (subjectToken?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String {
        return "Subject(subjectId=$subjectId, documentDetails=$documentDetails, boardingPass=$boardingPass, biometrics=$biometrics, validationStatus=$validationStatus, subjectToken=$subjectToken, language=$language)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subject) return false

        if (subjectId != other.subjectId) return false
        if (documentDetails != other.documentDetails) return false
        if (boardingPass != other.boardingPass) return false
        if (biometrics != other.biometrics) return false
        if (validationStatus != other.validationStatus) return false
        if (subjectToken != other.subjectToken) return false
        if (language != other.language) return false

        return true
    }
}
