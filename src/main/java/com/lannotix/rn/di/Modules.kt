package com.lannotix.rn.di

import org.koin.dsl.module

/**
 * Both modules declare no definitions, so loading them registers nothing.
 */
val primaryModule = module {
}

val secondaryModule = module {
}
