/*
 * Holds the document-reading option as the JSON text supplied it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

data class ApiConfigurationsDocumentReader(
    val disablePassiveAuthentication: String
)
