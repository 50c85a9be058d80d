package com.lannotix.account

import com.lannotix.chat.iPreferenceHelper
import com.lannotix.core.utils.SsoManager
import io.quateza.kmp.core.await

/**
 * If no device passkey is registered, records the check timestamp and arranges the account screen
 * to show the passkey prompt. Skips the check when we already prompted within [timeInSeconds],
 * or when the device already has a registered passkey.
 */
internal suspend fun AccountViewModelV2.checkPasskeyBottomSheet(timeInSeconds: Long) {
    val userId = SsoManager.getUserId()
    val lastCheckedTimeInSeconds = iPreferenceHelper.getPasskeyBottomSheetTime(userId)
    val currentTimeInSeconds = System.currentTimeMillis() / 1000
    // A stored time of zero means never prompted, so the window doesn't apply. With timeInSeconds
    // 86400, last 1000 and now 50000, the elapsed 49000 skips the prompt.
    val withinPromptWindow =
        lastCheckedTimeInSeconds != 0L && (currentTimeInSeconds - lastCheckedTimeInSeconds) <= timeInSeconds

    if (ssoClientManager.userHasDevicePasskey().await() || withinPromptWindow) {
        shouldShowPasskeyBottomSheet(false)
        return
    }

    // Refresh the registered passkeys and check again before prompting.
    ssoClientManager.fetchRegisteredPasskeys().await()
    if (ssoClientManager.userHasDevicePasskey().await()) {
        shouldShowPasskeyBottomSheet(false)
        return
    }

    // The timestamp is recorded only when the prompt is actually shown.
    iPreferenceHelper.setPasskeyBottomSheetTime(currentTimeInSeconds, userId)
    shouldShowPasskeyBottomSheet(true)
}
