/*
 * Bridges the SendBird push-helper completion listener to a coroutine: completion resumes with
 * Unit, while an error is logged to Crashlytics with the stored c2dmId and then resumes the caller
 * with a failure.
 */
package com.lannotix.chat

import com.lannotix.core.utils.CrashlyticsHolder
import com.sendbird.android.SendBirdException
import com.sendbird.android.SendBirdPushHelper
import kotlin.coroutines.Continuation

class UnregisterPushHandler(
    private val manager: SendBirdManager,
    private val continuation: Continuation<Unit>
) : SendBirdPushHelper.OnPushRequestCompleteListener {
    override fun onComplete(success: Boolean, message: String?) {
        continuation.resumeWith(Result.success(Unit))
    }

    override fun onError(sendBirdException: SendBirdException) {
        CrashlyticsHolder.sendLog("SendBirdManager::Could not unregister FCM token (${manager.preferenceHelper.c2dmId})")
        CrashlyticsHolder.logException("SendBirdManager::Could not unregister FCM token (${manager.preferenceHelper.c2dmId})")
        // Result.failure makes the suspended caller throw sendBirdException.
        continuation.resumeWith(Result.failure(sendBirdException))
    }
}
