/*
 * Sealed base type shared by subject operation outcomes, enabling exhaustive when checks.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

sealed class SubjectResponse
