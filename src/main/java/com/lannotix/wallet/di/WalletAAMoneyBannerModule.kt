package com.lannotix.wallet.di

import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteSecretKeys
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.wallet.WalletAAMoneyBannerApiService
import com.lannotix.wallet.WalletInterceptor
import org.koin.dsl.module

@JvmField
val walletAAMoneyBannerModule = module {
    // The pocket cards service that WalletAAMoneyBannerRepository injects; it is on the content
    // API, like WalletAPIService, and sends the same wallet headers.
    single<WalletAAMoneyBannerApiService> {
        RemoteServiceFactory.getRetrofitService(
            RemoteConfig.Builder().baseUrl(SecretsHolder.contentApiBaseUrlProd.orEmpty()).build(),
            WalletAAMoneyBannerApiService::class.java,
            WalletInterceptor(get(), RemoteSecretKeys())
        )
    }
}
