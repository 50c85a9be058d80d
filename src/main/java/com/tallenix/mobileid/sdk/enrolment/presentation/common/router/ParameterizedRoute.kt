package com.tallenix.mobileid.sdk.enrolment.presentation.common.router

import android.content.Intent

/**
 * A route whose target screen reads extras: addExtras puts them on the launch intent.
 */
interface ParameterizedRoute {
    fun addExtras(intent: Intent)
}
