/*
 * Registers this device's Firebase Cloud Messaging token with the backend through
 * CnhClientManager. refreshToken runs sendToken on the IO dispatcher in GlobalScope, so the caller
 * does not wait. sendToken gathers the token, Android ID, Firebase project and CleverTap id, then
 * sends them in a single request.
 */
package com.lannotix.sso.pn

import android.content.Context
import android.provider.Settings
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.PushNotificationTokenRequest
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.launchSafe
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.tasks.await

internal class PushNotificationRepository(private val cnhClientManager: CnhClientManager) {

    fun refreshToken(context: Context, tempSsoId: String? = null) {
        GlobalScope.launchSafe(DispatchersProvider.IO) { sendToken(context, tempSsoId) }
    }

    suspend fun sendToken(context: Context, tempSsoId: String? = null) {
        // Any Play services status other than SUCCESS, such as missing or out of date, ends the
        // call without sending anything.
        if (GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return
        }

        // Suspends until the token task completes; if the task fails, the exception propagates out
        // of sendToken.
        val token = FirebaseMessaging.getInstance().token.await()
        val platform = "fcm"
        // The result may be null, so deviceId is nullable.
        val androidId: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val fireBaseProject = ConstantHolder.getFireBaseProject()
        val cleverTapId = CleverTapHolderHelper.getCleverTapId(context)
        // tempSsoId is passed through unchanged and is null when the caller omits it.
        cnhClientManager.sendToken(
            PushNotificationTokenRequest(
                projectId = fireBaseProject,
                token = token,
                providerName = platform,
                deviceId = androidId,
                ctId = cleverTapId,
                tempSsoId = tempSsoId)
        )
    }
}
