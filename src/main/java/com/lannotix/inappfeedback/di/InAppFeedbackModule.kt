package com.lannotix.inappfeedback.di

import org.koin.dsl.module

/**
 * Its definitions are added by GlobalApplication before Koin starts.
 */
val inAppFeedbackModule = module {
}
