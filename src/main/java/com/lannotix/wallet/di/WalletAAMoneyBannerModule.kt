package com.lannotix.wallet.di

import org.koin.dsl.module

@JvmField
val walletAAMoneyBannerModule = module {

}
