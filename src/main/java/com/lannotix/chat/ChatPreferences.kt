package com.lannotix.chat

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.java.KoinJavaComponent

/** The app's preferences (Koin's IPreferenceHelper), for code that reads them outside a Koin component. */
val iPreferenceHelper: IPreferenceHelper get() = KoinJavaComponent.get(IPreferenceHelper::class.java)
