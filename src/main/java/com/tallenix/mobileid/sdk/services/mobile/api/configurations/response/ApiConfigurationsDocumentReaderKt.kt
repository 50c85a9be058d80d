/*
 * Builds an ApiConfigurationsDocumentReader from a JSONObject, taking the
 * disablePassiveAuthentication text.
 */
@file:JvmName("ApiConfigurationsDocumentReaderKt")

package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import org.json.JSONObject

internal fun JSONObject.fromJsonToApiConfigurationsDocumentReader(): ApiConfigurationsDocumentReader {
    // When getOptionalString gives null, the elvis fallback keeps the field non-null.
    val disablePassiveAuthentication = getOptionalString("disablePassiveAuthentication") ?: ""
    return ApiConfigurationsDocumentReader(disablePassiveAuthentication)
}
