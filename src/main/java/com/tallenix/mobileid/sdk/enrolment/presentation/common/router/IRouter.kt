package com.tallenix.mobileid.sdk.enrolment.presentation.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the SDK's screens from their routes and runs the screens' open and close animations.
 */
interface IRouter {

    fun startRoute(context: Context, route: ActivityRoute, resultLauncher: ActivityResultLauncher<Intent>)

    fun navigateForResult(activity: Activity, route: ActivityRoute, requestCode: Int)

    fun animateTransition(context: Activity, transition: Transition)
}
