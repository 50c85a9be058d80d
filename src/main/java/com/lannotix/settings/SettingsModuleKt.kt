/*
 * Wires the settings objects into Koin: one API service built from remote config, then a shared
 * repository and manager resolved from it by type, plus a view model.
 */
@file:JvmName("SettingsModuleKt")

package com.lannotix.settings

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * [settingsModuleV2] koin module to inject setting-dependent objects.
 */
val settingsModuleV2 = module {
    single {
        // SettingJsonAdapter is added before the reflective Kotlin factory, so it handles its
        // types first and reflection covers the rest.
        val config: RemoteConfig = RemoteConfig.Builder()
            .enableDebugging(CoreManager.isDebug())
            .moshi(
                Moshi.Builder()
                    .add(SettingJsonAdapter())
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
            )
            .baseUrl(ConstantHolder.getGetSettingsURL())
            .build()
        // The JWT token is read once, when this singleton is first resolved, and then kept by the
        // interceptor.
        RemoteServiceFactory.getRetrofitService(
            config,
            SettingsApiService::class.java,
            SettingsApiService.SettingsHeaderInterceptor(ConstantHolder.getGetSettingsJWTToken())
        )
    }
    single {
        SettingsRepository(
            get(),
            get()
        )
    }
    single {
        SettingsManager(get())
    }
    viewModel {
        SettingsViewModel(
            get(),
            get()
        )
    }
}
