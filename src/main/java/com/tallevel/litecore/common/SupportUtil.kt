/*
 * Chooses the support contact details shown for a wallet type.
 */
package com.tallevel.litecore.common

import com.tallevel.litecore.models.WalletType
import com.tallevel.litecore.models.domain.SupportInfo

internal object SupportUtil {
    fun getSupportInfo(walletType: WalletType): SupportInfo {
        // Only BRIRAZO gets its own help link; every other wallet type shares the basic one.
        return when (walletType) {
            WalletType.BRIRAZO -> {
                SupportInfo(
                    link = "https://walletsupport.example/hc/en-us",
                    email = "",
                )
            }

            else -> {
                SupportInfo(
                    link = "https://basicwalletsupport.example/hc/en-us",
                    email = "",
                )
            }
        }
    }
}
