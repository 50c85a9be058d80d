/*
 * Describes why a document read failed. The defaults describe a plain failure that was neither
 * canceled nor refused.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class DocumentReaderError(
    val userCanceled: Boolean = false,
    val termsAndConditionsAccepted: Boolean = true,
    val featureError: FeatureError?,
)
