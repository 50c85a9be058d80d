/*
 * Wallet link data with a derived tier label.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.payment.models.AccountTier
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType

@Keep
data class BriraZoData(
    val linkState: BriraZoLinkState,
    val walletID: String? = null,
    val walletRedirectURL: String? = null,
    val hasBalanceData: Boolean? = null,
    val walletType: WalletType? = null,
    val loginType: LoginType? = null,
    val mobileNumber: String? = null,
    val jwtToken: String? = null,
    val isTNPLEnabled: Boolean? = null,
    val tnpl: TNPLObject? = null
) {
    /**
     * Recomputed on each read and, being declared in the body, not part of equals or copy.
     */
    val accountTierString: String
        get() {
            val tier = AccountTier.fromString(walletType?.name)
            // An UNKNOWN tier from AccountTier.fromString becomes "DEFAULT"; any other tier
            // returns its enum name.
            return if (tier == AccountTier.UNKNOWN) {
                "DEFAULT"
            } else {
                tier.name
            }
        }
}
