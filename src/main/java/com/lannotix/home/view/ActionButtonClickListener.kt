package com.lannotix.home.view

import com.lannotix.dialog.generic.ui.GenericDialog

class ActionButtonClickListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(
        buttonAction: String?,
        buttonActionURL: String?
    ) {
        // Every button click is tracked alike; action and URL are ignored.
        fragment.analyticsWrapper.trackBriraZoRootedDeviceClick()
    }

}
