/*
 * Holds a match outcome, where the algorithm and both templates may be null.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.models

data class MatchReport(val matchDuration: String,
					   val photosMatched: Boolean,
					   val algorithm: String?,
					   val referenceTemplate: String?,
					   val candidateTemplate: String?)
