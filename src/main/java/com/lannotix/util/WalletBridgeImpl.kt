/*
 * Posts the unlink flag from the wallet settings screen to the shared briraZoUnlinkStatus holder
 * in GlobalApplicationHelper.
 */
package com.lannotix.util

import com.lannotix.wallet.fragment.WalletBriraZoSettingFragment

class WalletBridgeImpl : WalletBriraZoSettingFragment.Bridge {
    override fun linkingStatus(isUnlink: Boolean) {
        GlobalApplicationHelper.briraZoUnlinkStatus.postValue(isUnlink)
    }
}
