package com.lannotix.ui.menu.di

import com.lannotix.account.currency.CurrencyAPIService
import com.lannotix.account.currency.CurrencyRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.sso.menu.remote.menu.MenuStaticApiService
import org.koin.core.qualifier.named

/**
 * The menu's definitions, as the start's module dispatcher (ModuleLambdas mode 8) declares them:
 * the life remote config (qualifier "lifeRemoteConfig"), the static menu and currency services,
 * and the currency repository that the splash asks for. The currency DAO comes from
 * AirAsiaDatabase, and the menu and profile services from LifeRemoteServiceFactory, once those are
 * in the build.
 */
val module = org.koin.dsl.module {
    single<RemoteConfig>(named("lifeRemoteConfig")) {
        RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getSSOLifeBaseURL()).build()
    }
    single<MenuStaticApiService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl()).enableDebugging(CoreManager.isDebug()).build(),
            MenuStaticApiService::class.java
        )
    }
    // Built from the same static URL as the menu static service, so changing it affects both.
    single<CurrencyAPIService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl()).enableDebugging(CoreManager.isDebug()).build(),
            CurrencyAPIService::class.java
        )
    }
    single<CurrencyRepository> { CurrencyRepository(get(), get(), get()) }
}
