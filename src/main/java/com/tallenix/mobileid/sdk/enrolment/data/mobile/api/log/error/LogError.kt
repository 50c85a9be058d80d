/*
 * Sealed parent of the log error variants; each subclass supplies its own Parcelable
 * implementation.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error

import android.os.Parcelable

sealed class LogError : Parcelable
