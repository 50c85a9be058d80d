package com.lannotix.galmero

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.galmero.remote.GalmeroApiService
import com.lannotix.galmero.remote.GalmeroRepository
import org.koin.dsl.module

/** The Red Toons definitions that GlobalApplication loads: the comics service and its repository. */
val module = module {
    single<GalmeroApiService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getGalmeRoBaseUrl())
                .enableDebugging(CoreManager.isDebug()).build(),
            GalmeroApiService::class.java
        )
    }
    single { GalmeroRepository(get()) }
}
