/*
 * A Parcelable sealed base for read-document resource errors, whose apiError is null unless a
 * subclass overrides it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

sealed class ReadDocumentResourcesError : Parcelable {
    open val apiError: ApiError?
        get() = null
}
