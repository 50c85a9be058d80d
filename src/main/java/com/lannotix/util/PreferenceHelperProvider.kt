package com.lannotix.util

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.java.KoinJavaComponent

/** Lazy resolver for the app preference helper. */
internal val PreferenceHelperProvider: () -> IPreferenceHelper = {
    KoinJavaComponent.get(IPreferenceHelper::class.java)
}
