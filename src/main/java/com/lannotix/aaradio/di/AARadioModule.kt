/*
 * Registers the radio feature's Koin bindings: a named RemoteConfig feeds one shared Retrofit
 * AARadioService carrying the session and header interceptors, while the repository and player
 * connection are rebuilt on each lookup.
 */
package com.lannotix.aaradio.di

import com.lannotix.aaradio.AARadioRepository
import com.lannotix.aaradio.AARadioService
import com.lannotix.aaradio.mediacontrols.MusicPlayerServiceConnection
import com.lannotix.aaradio.util.AARadioHeaderInterceptor
import com.lannotix.aaradio.util.AARadioSessionInterceptor
import com.lannotix.aaradio.viewModel.AARadioViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val aaRadioModule = module {
    single(named("aaRadioRemoteConfig")) {
        RemoteConfig.Builder()
            .enableDebugging(CoreManager.isDebug())
            .baseUrl(ConstantHolder.getInAppAARadioBaseUrl())
            .build()
    }
    single { RemoteServiceFactory.getRetrofitService(get<RemoteConfig>(named("aaRadioRemoteConfig")), AARadioService::class.java, get<AARadioSessionInterceptor>(),get<AARadioHeaderInterceptor>()) }
   // Although a single, it receives a repository from a factory, so it keeps the one instance
   // created when it is first resolved.
   single { AARadioSessionInterceptor(get<AARadioRepository>(),get<IPreferenceHelper>()) }

    single { AARadioHeaderInterceptor(get<IPreferenceHelper>()) }

    factory { AARadioRepository() }
    // A new connection is built on every injection.
    factory { MusicPlayerServiceConnection(androidContext()) }
    viewModel { AARadioViewModel() }
}
