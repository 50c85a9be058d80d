package com.lannotix.rn.di

import org.koin.dsl.module

/**
 * Both modules' definitions are added by GlobalApplication before Koin starts.
 */
val primaryModule = module {
}

val secondaryModule = module {
}
