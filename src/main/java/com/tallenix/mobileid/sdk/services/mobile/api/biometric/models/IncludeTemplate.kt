/*
 * Chooses which biometric templates a match request asks to have returned.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.models

enum class IncludeTemplate {
	None,
	All,
	Candidate,
	Reference
}
