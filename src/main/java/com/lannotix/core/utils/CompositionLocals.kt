package com.lannotix.core.utils

import androidx.compose.runtime.staticCompositionLocalOf
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.prefrences.IPreferenceHelper

/** The analytics and preferences that a themed screen (ThemedFragment) hands to its composables. */
val LocalAnalytics = localAnalytics

val LocalPreferenceHelper = staticCompositionLocalOf<IPreferenceHelper> { error("No IPreferenceHelper provided") }
