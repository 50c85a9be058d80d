package com.tallenix.mobileid.sdk.enrolment.presentation.common.router

import android.content.Context
import android.content.Intent

/**
 * A screen of the SDK reached by starting [activityClass]; a [ParameterizedRoute] adds its extras.
 */
abstract class ActivityRoute(val activityClass: Class<*>) {

    fun intent(context: Context): Intent {
        val intent = Intent(context, activityClass)
        if (this is ParameterizedRoute) addExtras(intent)
        return intent
    }
}
