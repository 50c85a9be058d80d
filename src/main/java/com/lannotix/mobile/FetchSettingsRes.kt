/*
 * Runs the settings fetch, then the culture code check, then the OTP config fetch, in that fixed
 * order, wrapped in start and completion breadcrumb logs.
 */
package com.lannotix.mobile

import android.content.SharedPreferences
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.settings.SettingsViewModel
import com.lannotix.util.ConstantHelper

/** Fetch settings and OTP config */
internal suspend fun getSettingsRes(
    settingsViewModel: SettingsViewModel,
    preferences: SharedPreferences,
    viewModel: SplashScreenViewModel
) {
    CrashlyticsHolder.sendLog("SplashScreenViewModel, fetchSaveSettings and fetchOtpConfig")
    settingsViewModel.fetchSaveSettings()
    ConstantHelper.checkCultureCode(CoreUtils.getCultureCodeList(), preferences)
    viewModel.fetchOtpConfig()
    // This log is sent only if every earlier step returned without throwing, so its absence shows
    // that setup stopped inside this function.
    CrashlyticsHolder.sendLog("SplashScreenViewModel, fetchSaveSettings and fetchOtpConfig complete")
}
