/*
 * Declares the Koin definitions for the account feature: Retrofit services, repositories and view
 * models, grouped into three Module extension functions that accountModule applies in turn.
 * Definitions made with single give one shared instance per Koin container, while factory builds a
 * new one for each request. Each get() is resolved by type from whatever modules are loaded
 * together.
 */
package com.lannotix.account.di

import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.creditAccount.api.CreditAccountAPIService
import com.lannotix.account.creditAccount.repository.CreditHistoryRepository
import com.lannotix.account.creditAccount.viewModel.CreditAccountViewModel
import com.lannotix.account.repository.AccountRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.addresses.AddressBookViewModel
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import com.lannotix.sso.account.valleLia.ValleLiaViewModel
import com.lannotix.sso.account.valleLia.viewModel.ValleLiaViewModelV2
import com.lannotix.sso.account.viewmodel.AccountViewModel
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.remote.rewards.RewardsApiService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val accountModule = module {
    accountApi()
    accountRepository()
    accountViewModel()
}

/**
 * Its definitions are added by GlobalApplication before Koin starts.
 */
val accountExtraModule = module {
}

/** The account services: credit account and rewards. */
fun Module.accountApi() {
    // Both services come from RemoteServiceFactory, with network debugging switched on only when
    // CoreManager reports a debug build.
    single<CreditAccountAPIService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(ConstantHolder.askBoBaseUrl()).enableDebugging(CoreManager.isDebug()).build(),
            CreditAccountAPIService::class.java
        )
    }
    // When no rewards base URL is available, the literal "-" is passed as the base URL instead of
    // null.
    single<RewardsApiService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(RewardsApiService.getRewardsBaseUrl() ?: "-").enableDebugging(CoreManager.isDebug()).build(),
            RewardsApiService::class.java
        )
    }
}

/** The account repositories; the menu's life API is the one named "life". */
fun Module.accountRepository() {
    single { CreditHistoryRepository(get()) }
    single { CountriesRepository() }
    single { AccountLocalRepository(get()) }
    // A new repository is built on each injection; its dependencies, including the qualified
    // fourth one, must be declared in some loaded module.
    factory { AccountRepository(get(), get(), get(), get(named("life")), get()) }
}

/** The account screens' view models and analytics. */
fun Module.accountViewModel() {
    // Unlike the other view models this one is a single, so every injector shares its state.
    single { CreditAccountViewModel() }
    factory { AccountViewModel(get(), get(), get()) }
    // Fully qualified to tell this AccountViewModel from the imported sso one registered above;
    // the two take their dependencies differently.
    factory { com.lannotix.account.AccountViewModel(androidApplication()) }
    factory { AccountViewModelV2(androidApplication()) }
    factory { SocialProfileViewModel(androidApplication()) }
    factory { EditSocialProfileViewModel(androidApplication()) }
    factory { AddressBookViewModel(userInfoRepository = get(), moshi = get()) }
    factory { AddressBookViewModelV2(get()) }
    factory { ValleLiaViewModel(get(), get(), get()) }
    factory { ValleLiaViewModelV2(get()) }
    factory { ProfileInfoViewModel(get()) }
    // One analytics instance is shared by every consumer.
    single { AccountAnalytics(get()) }
}
