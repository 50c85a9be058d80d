package com.lannotix.ui.menu.di


/**
 * Holds no definitions, so loading it registers nothing with Koin.
 */
val module = org.koin.dsl.module {
}
