/*
 * Converts errors in two steps: from the services layer's terms-and-conditions errors to this
 * module's Parcelable variants, and from those to the generic FeatureError. Each of the five
 * variants keeps its message. Three of them also carry an ApiError, converted with toApiError,
 * where a null stays null. The pinning and unreachable variants carry only a message. The JvmName
 * makes these extensions static methods of TermsConditionsErrorKt for Java callers.
 */
@file:JvmName("TermsConditionsErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError as ServicesTermsConditionsError

/**
 * Neither when has an else branch, so each compiles only while its branches cover every subtype. A
 * new subtype therefore forces a new branch in each.
 */
fun ServicesTermsConditionsError.toEnrolmentError(): TermsConditionsError =
    when (this) {
        is com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsClientError ->
            TermsConditionsClientError(
                message = this.message,
                apiError = this.apiError?.toApiError()
            )
        is com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsServerError ->
            TermsConditionsServerError(
                message = this.message,
                apiError = this.apiError?.toApiError()
            )
        is com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsUnexpectedError ->
            TermsConditionsUnexpectedError(
                message = this.message,
                apiError = this.apiError?.toApiError()
            )
        is com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsServerCertificatePinningError ->
            TermsConditionsServerCertificatePinningError(
                message = this.message
            )
        is com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsUnreachableError ->
            TermsConditionsUnreachableError(
                message = this.message
            )
    }

/**
 * Copies the message into errorMessage and passes apiError on as is. For the pinning and
 * unreachable variants no apiError argument is passed.
 */
fun TermsConditionsError.toFeatureError(): FeatureError =
    when (this) {
        is TermsConditionsClientError -> FeatureError(
            errorMessage = this.message,
            apiError = this.apiError
        )
        is TermsConditionsServerError -> FeatureError(
            errorMessage = this.message,
            apiError = this.apiError
        )
        is TermsConditionsUnexpectedError -> FeatureError(
            errorMessage = this.message,
            apiError = this.apiError
        )
        is TermsConditionsServerCertificatePinningError -> FeatureError(
            errorMessage = this.message
        )
        is TermsConditionsUnreachableError -> FeatureError(
            errorMessage = this.message
        )
    }
