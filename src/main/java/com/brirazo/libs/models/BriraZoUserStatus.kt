/*
 * Holds a user's wallet type, login type and phone number; by default the wallet is NEW, the login
 * is SIGNUP and there is no phone number.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType

@Keep
data class BriraZoUserStatus(
    val walletType: WalletType? = WalletType.NEW, val loginType: LoginType? = LoginType.SIGNUP, val phoneNumber: String? = null
)
