/*
 * Contract for serialising an object of the given type into a JSONObject.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.json

import org.json.JSONObject

interface JsonFormatter<OBJECT> {

    fun toJson(obj: OBJECT): JSONObject
}
