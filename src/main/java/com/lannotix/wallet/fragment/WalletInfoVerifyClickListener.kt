/*
 * Lets the host receive a confirmed registration form along with the current activity.
 */
package com.lannotix.wallet.fragment

import android.app.Activity
import com.lannotix.wallet.view.WalletRegistrationForm

interface WalletInfoVerifyClickListener {
    fun onActivateClick(activity: Activity, walletRegistrationForm: WalletRegistrationForm)
}
