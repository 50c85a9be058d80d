/*
 * Converts a subject's document record between org.json objects and the immutable Document value.
 * parse reads each field by its JSON key and needs sex, givenName, documentNumber and a nested
 * documentTypeData object; it hands that nested object to DocumentTypeData.parse. toJson writes
 * the same keys back and hands the nested value to DocumentTypeData.toJson. Both dates use
 * JsonFormats.serverDaySimpleDateFormat in each direction, so a date written by toJson is read
 * back by parse in the same day format. The companion keeps no state of its own, so the two
 * functions can be called in any order.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.parseOptionalDate
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormats
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.util.Date

/**
 * POJO to show the Subject associated document.
 */
data class Document(
    val documentExpiration: Date?,
    val sex: AssignedSex,
    val dateOfBirth: Date?,
    val givenName: String,
    val surname: String?,
    val nationality: String?,
    val documentType: String?,
    val documentNumber: String,
    val issuerState: String?,
    val tests: Map<String, String>?,
    val documentTypeData: DocumentTypeData
) {
    companion object {
        /**
         * RuntimeException covers AssignedSex.valueOf rejecting an unknown sex string.
         * ParseException is declared for the two date fields, and JSONException for any required
         * key that is missing.
         */
        @Throws(RuntimeException::class, ParseException::class, JSONException::class)
        fun parse(jsonObject: JSONObject): Document {
            val documentExpiration = jsonObject.parseOptionalDate(
                "documentExpiration",
                JsonFormats.serverDaySimpleDateFormat,
                null
            )
            // valueOf only accepts the exact, case-sensitive name of an AssignedSex constant; any
            // other string throws IllegalArgumentException rather than falling back to a default.
            val sex = jsonObject.getString("sex").let { AssignedSex.valueOf(it) }
            val dateOfBirth = jsonObject.parseOptionalDate(
                "dateOfBirth",
                JsonFormats.serverDaySimpleDateFormat,
                null
            )
            val givenName = jsonObject.getString("givenName")
            val surname = jsonObject.getOptionalString("surname")
            val nationality = jsonObject.getOptionalString("nationality")
            val documentType = jsonObject.getOptionalString("documentType")
            val documentNumber = jsonObject.getString("documentNumber")
            val issuerState = jsonObject.getOptionalString("issuerState")
            // isNull is true both when the key is absent and when it holds JSON null, so either
            // case leaves tests null. Otherwise an empty map is created here and filled by the
            // loop below.
            val tests = if (jsonObject.isNull("tests")) null else mutableMapOf<String, String>()
            // A missing or non-object documentTypeData throws JSONException, so every parsed
            // Document carries type data.
            val documentTypeData:DocumentTypeData =  DocumentTypeData.parse(jsonObject.getJSONObject("documentTypeData"))
            tests?.let { toAvoidNullCheck ->
                val testsObject = jsonObject.getJSONObject("tests")
                val keys = testsObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Each test value must be readable as a string. mutableMapOf keeps insertion
                    // order, so entries follow the order of the JSON key iterator.
                    val value = testsObject.getString(key)
                    toAvoidNullCheck[key] = value
                }
            }

            return Document(
                documentExpiration,
                sex,
                dateOfBirth,
                givenName,
                surname,
                nationality,
                documentType,
                documentNumber,
                issuerState,
                tests,
                documentTypeData
            )
        }

        @Throws(JSONException::class)
        fun toJson(obj: Document): JSONObject {
            val jsonObject = JSONObject()

            val documentExpiration = obj.documentExpiration?.run {
                JsonFormats.serverDaySimpleDateFormat.format(this)
            }
            val sex = obj.sex
            val dateOfBirth = obj.dateOfBirth?.run {
                JsonFormats.serverDaySimpleDateFormat.format(this)
            }
            val givenName = obj.givenName
            val surname = obj.surname
            val nationality = obj.nationality
            val documentType = obj.documentType
            val documentNumber = obj.documentNumber
            val issuerState = obj.issuerState
            val tests = obj.tests?.let {
                JSONObject().apply {
                    // Each test entry is copied into a fresh JSONObject under the same key,
                    // mirroring the loop in parse.
                    it.forEach {  entry: Map.Entry<String, Any> ->
                        put(entry.key, entry.value)
                    }
                }
            }
            val documentTypeDataAsJson = DocumentTypeData.toJson(obj.documentTypeData)

            // JSONObject.put with a null value removes the key, so null dates, surname,
            // nationality, documentType, issuerState and tests are left out of the output rather
            // than written as JSON null.
            jsonObject.apply {
                put("documentExpiration", documentExpiration)
                put("sex", sex)
                put("dateOfBirth", dateOfBirth)
                put("givenName", givenName)
                put("surname", surname)
                put("nationality", nationality)
                put("documentType", documentType)
                put("documentNumber", documentNumber)
                put("issuerState", issuerState)
                put("tests", tests)
                put("documentTypeData", documentTypeDataAsJson)
            }

            return jsonObject
        }
    }
}
