package com.lannotix.inappfeedback.di

import org.koin.dsl.module

/**
 * Holds no definitions, so loading it registers nothing.
 */
val inAppFeedbackModule = module {
}
