package com.lannotix.ui.menu.di

import app.di.definitions2.DefinitionDispatcher
import com.lannotix.account.currency.CurrencyAPIService
import com.lannotix.account.currency.CurrencyPageDao
import com.lannotix.account.currency.CurrencyRepository
import com.lannotix.core.api.RemoteConfig
import com.lannotix.sso.menu.remote.menu.MenuApiService
import com.lannotix.sso.menu.remote.menu.MenuStaticApiService
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The menu's definitions, as the start's module dispatcher (ModuleLambdas mode 8) declares them: the life remote
 * config (qualifier "lifeRemoteConfig"), the static menu, currency, profile and menu services, the currency DAO and
 * the repository that the splash asks for.
 */
@Suppress("UNCHECKED_CAST")
val module = org.koin.dsl.module {
    single<RemoteConfig>(named("lifeRemoteConfig"), definition = DefinitionDispatcher(6) as Definition<RemoteConfig>)
    single<MenuStaticApiService>(definition = DefinitionDispatcher(7) as Definition<MenuStaticApiService>)
    single<CurrencyAPIService>(definition = DefinitionDispatcher(8) as Definition<CurrencyAPIService>)
    single<CurrencyPageDao>(definition = DefinitionDispatcher(9) as Definition<CurrencyPageDao>)
    single<CurrencyRepository>(definition = DefinitionDispatcher(10) as Definition<CurrencyRepository>)
    factory<MenuProfileApiService>(definition = DefinitionDispatcher(11) as Definition<MenuProfileApiService>)
    factory<MenuApiService>(definition = DefinitionDispatcher(12) as Definition<MenuApiService>)
}
