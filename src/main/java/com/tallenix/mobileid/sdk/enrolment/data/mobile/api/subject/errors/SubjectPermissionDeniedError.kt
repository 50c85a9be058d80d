/*
 * Parcelable permission-denied case of SubjectError, holding a message and an optional ApiError
 * overriding the base.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubjectPermissionDeniedError(
    val message: String,
    override val apiError: ApiError?
) : SubjectError()
