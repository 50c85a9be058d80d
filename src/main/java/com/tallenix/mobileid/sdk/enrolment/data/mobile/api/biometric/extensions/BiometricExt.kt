/*
 * Maps the services-layer MatchReport onto this package's MatchReport by copying each of its five
 * fields unchanged, under the same names.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.extensions

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchReport

fun com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchReport.toMatchReport() = MatchReport(
    matchDuration = matchDuration,
    photosMatched = photosMatched,
    algorithm = algorithm,
    referenceTemplate = referenceTemplate,
    candidateTemplate = candidateTemplate,
)
