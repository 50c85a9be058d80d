package com.lannotix.ui.menu.di

import org.koin.dsl.module

/**
 * Holds no definitions, so loading it registers nothing with Koin.
 */
val menuModule = module {
}
