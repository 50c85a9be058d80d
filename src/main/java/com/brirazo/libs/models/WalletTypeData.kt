/*
 * Pairs response data and existing-account info with a login type that is non-null and defaults to
 * WalletType.NEW.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.WalletType

@Keep
data class WalletTypeData(val responseData: ResponseData? = null,
                          val brirazoLoginType: WalletType = WalletType.NEW,
                          val existingAccountInfo: ExistingAccountInfo? = null)
