/*
 * Declares the analytics Koin module with overrides allowed and no definitions.
 */
package com.lannotix.analytics

import org.koin.dsl.module

val analyticsModule = module(override = true) {
}
