/*
 * Sealed base type that subject-fetch success and error responses extend.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

sealed class GetSubjectResponse
