/*
 * Sealed Parcelable base for transaction errors; apiError defaults to null unless a subtype
 * overrides it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error

import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

internal sealed class TransactionError : Parcelable {

    open val apiError: ApiError?
        get() = null
}
