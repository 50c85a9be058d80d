package com.tallenix.mobileid.sdk.enrolment.presentation.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Launches each route's activity with its extras. The SDK ships no animation resources, so both
 * transitions switch screens without an animation.
 */
class Router : IRouter {

    override fun startRoute(context: Context, route: ActivityRoute, resultLauncher: ActivityResultLauncher<Intent>) {
        resultLauncher.launch(route.intent(context))
    }

    override fun navigateForResult(activity: Activity, route: ActivityRoute, requestCode: Int) {
        activity.startActivityForResult(route.intent(activity), requestCode)
        animateTransition(activity, Transition.ACTIVITY_ENTER)
    }

    override fun animateTransition(context: Activity, transition: Transition) {
        when (transition) {
            Transition.ACTIVITY_ENTER, Transition.ACTIVITY_EXIT -> context.overridePendingTransition(0, 0)
        }
    }
}
