package com.lannotix.ui.menu.di

import app.di.setup.ModuleLambdas
import org.koin.dsl.module

/**
 * The menu's definitions, as the start's module dispatcher declares them (ModuleLambdas mode 8): the life remote
 * config (qualifier "lifeRemoteConfig"), the static menu, currency, profile and menu services, the currency DAO and
 * the repository that the splash asks for.
 */
val module = module {
    ModuleLambdas(8)(this)
}
