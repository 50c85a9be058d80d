/*
 * Koin module providing one shared NaluriHelperClass, its constructor argument resolved by get().
 */
package com.lannotix.miniapps

import org.koin.dsl.module

val miniappsModule = module(override = true) {
    single { NaluriHelperClass(get()) }
}
