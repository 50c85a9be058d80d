/*
 * Sealed Parcelable base, so a when over its subtypes can be exhaustive.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import android.os.Parcelable

sealed class TermsConditionsError : Parcelable
