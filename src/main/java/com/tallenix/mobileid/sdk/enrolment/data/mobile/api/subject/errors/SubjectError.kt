/*
 * Sealed parent of the parcelable subject errors; apiError stays null unless a subclass overrides
 * it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

sealed class SubjectError : Parcelable {

    open val apiError: ApiError? = null

}
