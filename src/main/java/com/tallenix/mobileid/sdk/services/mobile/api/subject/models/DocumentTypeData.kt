/*
 * Holds a document type's four required attributes and converts them to and from a JSONObject.
 * Both directions use the same four keys, so toJson output feeds back into parse unchanged.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

import org.json.JSONException
import org.json.JSONObject

/**
 * POJO to show the Subject document type data
 */
class DocumentTypeData(
    val documentType: String,
    val dTypeId: Int,
    val documentName: String,
    val icaoCode: String
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(jsonObject: JSONObject): DocumentTypeData {
            // Every key is mandatory: a missing key, or a dTypeId that cannot be read as an int,
            // throws JSONException.
            return DocumentTypeData(
                jsonObject.getString("documentType"),
                jsonObject.getInt("dTypeId"),
                jsonObject.getString("documentName"),
                jsonObject.getString("icaoCode")
            )

        }

        @Throws(JSONException::class)
        fun toJson(obj: DocumentTypeData): JSONObject {
            return JSONObject().apply {
                put("documentType", obj.documentType)
                put("dTypeId", obj.dTypeId)
                put("documentName", obj.documentName)
                put("icaoCode", obj.icaoCode)
            }
        }
    }
}
