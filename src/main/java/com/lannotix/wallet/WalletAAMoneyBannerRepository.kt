/*
 * Loads wallet banner details through the Koin-injected Retrofit service. It always passes the
 * same key and policy values, and ConstantHolder supplies the pocket header.
 */
package com.lannotix.wallet

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.wallet.data.WalletAAMoneyBannerDetails
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletAAMoneyBannerRepository: KoinComponent {
    private val apiService by inject<WalletAAMoneyBannerApiService>()

    //suspending fun
    suspend fun fetchWalletAAMoneyBanner(): WalletAAMoneyBannerDetails {
        // Request and parsing exceptions are not caught here.
        return apiService.fetchWalletAAMoneyBanner("priority","Pocket", ConstantHolder.walletAAMoneyBannerHeader)
    }
}
