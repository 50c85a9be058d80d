/*
 * Declares this package's Koin module, empty, with override enabled for definitions.
 */
package com.lannotix.teltezo

import org.koin.dsl.module

val telteZoModule = module(override = true) {
}
