/*
 * Composition locals that hand analytics and preference helpers down the Compose tree; reading
 * either one where no provider has set a value throws the error given in its default.
 */
@file:JvmName("ComposeUtilsKt")

package com.lannotix.core.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.prefrences.IPreferenceHelper

val localAnalytics = staticCompositionLocalOf<AnalyticsWrapper> { error("Analytics Manager is not setup in CompositionLocal") }

val localPreferenceHelper = staticCompositionLocalOf<IPreferenceHelper> { error("Preference Helper is not setup in CompositionLocal") }
