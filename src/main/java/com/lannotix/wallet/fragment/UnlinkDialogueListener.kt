package com.lannotix.wallet.fragment

import androidx.lifecycle.ViewModelProvider
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.wallet.PaymentViewModel

/** Confirming the unlink dialog starts the unlinking, through the activity's payment view model. */
class UnlinkDialogueListener(private val fragment: WalletBriraZoSettingFragment) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)
        ViewModelProvider(fragment.requireActivity())[PaymentViewModel::class.java].performUnlinking()
    }
}
