/*
 * Holds the document reader's passive authentication setting, mapped from the API document reader
 * model.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ApiConfigurationsDocumentReader

data class ConfigurationsDocumentReader(
    val disablePassiveAuthentication: String = ""
) {
    companion object {
        /**
         * Copies the value as a String without parsing it into a Boolean, so any interpretation
         * happens in the code that reads it.
         */
        fun fromApiConfigurationsDocumentReader(
            documentReader: ApiConfigurationsDocumentReader
        ): ConfigurationsDocumentReader {
            return ConfigurationsDocumentReader(
                disablePassiveAuthentication = documentReader.disablePassiveAuthentication
            )
        }
    }
}
