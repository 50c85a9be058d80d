/*
 * Reads a question's optional display settings: placeholder, maximum length, alert caption and a
 * list of label and value attributes. Key casing differs by field: Placeholder, MaxLength and List
 * are capitalised, but alertCaption is not.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalInt
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import org.json.JSONObject

data class Attributes(val list: List<Attribute>?, val placeholder: String?, val maxLength: Int?, val alertCaption: String?) {

    companion object {

        fun parse(jsonObj: JSONObject): Attributes {
            val placeholder = jsonObj.getOptionalString("Placeholder")
            val maxLength = jsonObj.getOptionalInt("MaxLength")
            val alertCaption = jsonObj.getOptionalString("alertCaption")

            // isNull is true both when List is absent and when it is JSON null, and list stays
            // null in either case; any other value must be an array, or getJSONArray throws.
            val list = if (jsonObj.isNull("List")) null else mutableListOf<Attribute>()

            list?.let {
                val listAttributes = jsonObj.getJSONArray("List")

                listAttributes.forEach { listAttribute ->
                    list.add(Attribute.parse(listAttribute))
                }
            }

            return Attributes(
                list = list,
                placeholder = placeholder,
                maxLength = maxLength,
                alertCaption = alertCaption
            )
        }
    }
}
